/*
 * Declares the one injection method that SingletonC implements to fill the dependencies of a
 * MyApplication instance.
 */
package com.alsanor.nameonline.utils;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
