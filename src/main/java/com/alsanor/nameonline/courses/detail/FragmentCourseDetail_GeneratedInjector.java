/*
 * Declares the method that injects dependencies into a FragmentCourseDetail instance.
 */
package com.alsanor.nameonline.courses.detail;

public interface FragmentCourseDetail_GeneratedInjector {
  void injectFragmentCourseDetail(FragmentCourseDetail fragmentCourseDetail);
}
