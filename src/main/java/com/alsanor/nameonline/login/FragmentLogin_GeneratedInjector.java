package com.alsanor.nameonline.login;

/** Generated class from Hilt to inject {@link FragmentLogin}. */
public interface FragmentLogin_GeneratedInjector {
  /**
   * Fills FragmentLogin's injected fields; call before those fields are read.
   */
  void injectFragmentLogin(FragmentLogin fragmentLogin);
}
