/*
 * Declares one method, injectFragmentRevisionQuestion, which receives the fragment instance to
 * inject into.
 */
package com.alsanor.nameonline.revision;

public interface FragmentRevisionQuestion_GeneratedInjector {
  void injectFragmentRevisionQuestion(FragmentRevisionQuestion fragmentRevisionQuestion);
}
