/*
 * Declares the method a Hilt component implements to inject a FragmentComment.
 */
package com.alsanor.nameonline.video;

public interface FragmentComment_GeneratedInjector {
  void injectFragmentComment(FragmentComment fragmentComment);
}
