/*
 * Declares the entry point that the dependency graph uses to fill the injected fields of a
 * FragmentQuestionTest.
 */
package com.alsanor.nameonline.daily_test.test;

public interface FragmentQuestionTest_GeneratedInjector {
  void injectFragmentQuestionTest(FragmentQuestionTest fragmentQuestionTest);
}
