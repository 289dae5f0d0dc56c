/*
 * Declares the single method a Dagger component implements to fill FragmentProfileNew's injected
 * fields.
 */
package com.alsanor.nameonline.profile;

public interface FragmentProfileNew_GeneratedInjector {
  void injectFragmentProfileNew(FragmentProfileNew fragmentProfileNew);
}
