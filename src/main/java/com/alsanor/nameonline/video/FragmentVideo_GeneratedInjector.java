/*
 * Declares the method a Hilt component implements to inject a FragmentVideo.
 */
package com.alsanor.nameonline.video;

public interface FragmentVideo_GeneratedInjector {
  void injectFragmentVideo(FragmentVideo fragmentVideo);
}
