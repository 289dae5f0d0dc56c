/*
 * Hilt_FragmentCreateDiscussion casts its component to this type to inject a
 * FragmentCreateDiscussion.
 */
package com.alsanor.nameonline.discussion.create;

public interface FragmentCreateDiscussion_GeneratedInjector {
  void injectFragmentCreateDiscussion(FragmentCreateDiscussion fragmentCreateDiscussion);
}
