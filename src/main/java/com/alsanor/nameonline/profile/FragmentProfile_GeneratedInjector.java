/*
 * Declares the single method a Dagger component implements to fill FragmentProfile's injected
 * fields.
 */
package com.alsanor.nameonline.profile;

public interface FragmentProfile_GeneratedInjector {
  void injectFragmentProfile(FragmentProfile fragmentProfile);
}
