package com.alsanor.nameonline.chat;

/**
 * Declares the method that injects dependencies into a ChatFragment instance.
 */
public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
