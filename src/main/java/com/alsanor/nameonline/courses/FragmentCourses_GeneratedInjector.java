/*
 * Declares the method that injects dependencies into a FragmentCourses instance.
 */
package com.alsanor.nameonline.courses;

public interface FragmentCourses_GeneratedInjector {
  void injectFragmentCourses(FragmentCourses fragmentCourses);
}
