/*
 * Declares one method, injectFragmentSignUp, which receives a FragmentSignUp to inject.
 */
package com.alsanor.nameonline.signup;

public interface FragmentSignUp_GeneratedInjector {
  void injectFragmentSignUp(FragmentSignUp fragmentSignUp);
}
