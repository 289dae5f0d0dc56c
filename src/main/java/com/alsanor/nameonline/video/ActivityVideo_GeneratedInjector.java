/*
 * Declares the method a Hilt component implements to inject an ActivityVideo.
 */
package com.alsanor.nameonline.video;

public interface ActivityVideo_GeneratedInjector {
  void injectActivityVideo(ActivityVideo activityVideo);
}
