package com.alsanor.nameonline.home;

/** Generated class from Hilt to inject {@link FragmentHome}. */
public interface FragmentHome_GeneratedInjector {
  /**
   * Fills FragmentHome's injected fields; call before those fields are read.
   */
  void injectFragmentHome(FragmentHome fragmentHome);
}
