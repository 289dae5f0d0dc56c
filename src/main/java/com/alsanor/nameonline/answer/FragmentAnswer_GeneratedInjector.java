/*
 * Declares the method that injects dependencies into a FragmentAnswer instance.
 */
package com.alsanor.nameonline.answer;

public interface FragmentAnswer_GeneratedInjector {
  void injectFragmentAnswer(FragmentAnswer fragmentAnswer);
}
