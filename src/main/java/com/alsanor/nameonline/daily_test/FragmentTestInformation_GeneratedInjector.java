/*
 * Declares the entry point that the dependency graph uses to fill the injected fields of a
 * FragmentTestInformation.
 */
package com.alsanor.nameonline.daily_test;

public interface FragmentTestInformation_GeneratedInjector {
  void injectFragmentTestInformation(FragmentTestInformation fragmentTestInformation);
}
