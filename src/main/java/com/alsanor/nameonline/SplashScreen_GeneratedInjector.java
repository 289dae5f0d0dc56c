/*
 * Declares the single method that injects dependencies into a SplashScreen.
 */
package com.alsanor.nameonline;

public interface SplashScreen_GeneratedInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
