/*
 * Declares the single method a Dagger component implements to fill FragmentNotification's injected
 * fields.
 */
package com.alsanor.nameonline.notification;

public interface FragmentNotification_GeneratedInjector {
  void injectFragmentNotification(FragmentNotification fragmentNotification);
}
