/*
 * Declares one method, injectFragment3DLearn, which receives a Fragment3DLearn to inject.
 */
package com.alsanor.nameonline.three_d_learn;

public interface Fragment3DLearn_GeneratedInjector {
  void injectFragment3DLearn(Fragment3DLearn fragment3DLearn);
}
