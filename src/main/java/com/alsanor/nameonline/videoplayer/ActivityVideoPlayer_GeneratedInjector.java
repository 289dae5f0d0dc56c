/*
 * Declares the hook that injects dependencies into an ActivityVideoPlayer instance.
 */
package com.alsanor.nameonline.videoplayer;

public interface ActivityVideoPlayer_GeneratedInjector {
  void injectActivityVideoPlayer(ActivityVideoPlayer activityVideoPlayer);
}
