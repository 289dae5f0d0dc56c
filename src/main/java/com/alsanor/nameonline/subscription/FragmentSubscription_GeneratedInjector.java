/*
 * Declares one method, injectFragmentSubscription, which receives a FragmentSubscription to
 * inject.
 */
package com.alsanor.nameonline.subscription;

public interface FragmentSubscription_GeneratedInjector {
  void injectFragmentSubscription(FragmentSubscription fragmentSubscription);
}
