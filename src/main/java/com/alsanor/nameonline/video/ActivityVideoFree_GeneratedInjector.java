/*
 * Declares the method a Hilt component implements to inject an ActivityVideoFree.
 */
package com.alsanor.nameonline.video;

public interface ActivityVideoFree_GeneratedInjector {
  void injectActivityVideoFree(ActivityVideoFree activityVideoFree);
}
