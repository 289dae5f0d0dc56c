/*
 * Declares one method, injectFragmentPracticeQuestion, which takes the fragment instance to inject
 * into.
 */
package com.alsanor.nameonline.questionbank.practice;

public interface FragmentPracticeQuestion_GeneratedInjector {
  void injectFragmentPracticeQuestion(FragmentPracticeQuestion fragmentPracticeQuestion);
}
