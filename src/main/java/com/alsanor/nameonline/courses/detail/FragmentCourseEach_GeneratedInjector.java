/*
 * Declares the method that injects dependencies into a FragmentCourseEach instance.
 */
package com.alsanor.nameonline.courses.detail;

public interface FragmentCourseEach_GeneratedInjector {
  void injectFragmentCourseEach(FragmentCourseEach fragmentCourseEach);
}
