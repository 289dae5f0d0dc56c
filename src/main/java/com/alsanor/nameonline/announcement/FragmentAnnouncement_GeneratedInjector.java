/*
 * Declares the single method that injects dependencies into a FragmentAnnouncement.
 */
package com.alsanor.nameonline.announcement;

public interface FragmentAnnouncement_GeneratedInjector {
  void injectFragmentAnnouncement(FragmentAnnouncement fragmentAnnouncement);
}
