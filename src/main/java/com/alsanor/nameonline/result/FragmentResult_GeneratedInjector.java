/*
 * Declares one method, injectFragmentResult, which takes the FragmentResult instance to inject
 * into.
 */
package com.alsanor.nameonline.result;

public interface FragmentResult_GeneratedInjector {
  void injectFragmentResult(FragmentResult fragmentResult);
}
