/*
 * Declares one method, injectFragmentTeacher, which receives a FragmentTeacher to inject.
 */
package com.alsanor.nameonline.teacher;

public interface FragmentTeacher_GeneratedInjector {
  void injectFragmentTeacher(FragmentTeacher fragmentTeacher);
}
