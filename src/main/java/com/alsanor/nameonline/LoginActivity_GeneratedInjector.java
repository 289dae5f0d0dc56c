/*
 * Declares the single method that injects dependencies into a LoginActivity.
 */
package com.alsanor.nameonline;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
