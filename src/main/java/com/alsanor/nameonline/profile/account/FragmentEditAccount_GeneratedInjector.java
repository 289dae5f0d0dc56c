/*
 * Declares the single method a Dagger component implements to fill FragmentEditAccount's injected
 * fields.
 */
package com.alsanor.nameonline.profile.account;

public interface FragmentEditAccount_GeneratedInjector {
  void injectFragmentEditAccount(FragmentEditAccount fragmentEditAccount);
}
