/*
 * Declares the method a Hilt component implements to inject a FragmentVerification.
 */
package com.alsanor.nameonline.verification;

public interface FragmentVerification_GeneratedInjector {
  void injectFragmentVerification(FragmentVerification fragmentVerification);
}
