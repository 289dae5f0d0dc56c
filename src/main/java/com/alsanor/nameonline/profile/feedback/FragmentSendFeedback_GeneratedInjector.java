/*
 * Declares the single method a Dagger component implements to fill FragmentSendFeedback's injected
 * fields.
 */
package com.alsanor.nameonline.profile.feedback;

public interface FragmentSendFeedback_GeneratedInjector {
  void injectFragmentSendFeedback(FragmentSendFeedback fragmentSendFeedback);
}
