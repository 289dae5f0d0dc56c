/*
 * Hilt_FragmentDiscussion casts its component to this type to inject a FragmentDiscussion.
 */
package com.alsanor.nameonline.discussion;

public interface FragmentDiscussion_GeneratedInjector {
  void injectFragmentDiscussion(FragmentDiscussion fragmentDiscussion);
}
