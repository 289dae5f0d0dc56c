/*
 * Declares the entry point that the dependency graph uses to fill the injected fields of a
 * FragmentDailyTest.
 */
package com.alsanor.nameonline.daily_test;

public interface FragmentDailyTest_GeneratedInjector {
  void injectFragmentDailyTest(FragmentDailyTest fragmentDailyTest);
}
