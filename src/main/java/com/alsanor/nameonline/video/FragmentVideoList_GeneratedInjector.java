/*
 * Declares the method a Hilt component implements to inject a FragmentVideoList.
 */
package com.alsanor.nameonline.video;

public interface FragmentVideoList_GeneratedInjector {
  void injectFragmentVideoList(FragmentVideoList fragmentVideoList);
}
