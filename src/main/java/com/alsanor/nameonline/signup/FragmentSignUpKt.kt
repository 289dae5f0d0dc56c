package com.alsanor.nameonline.signup

/**
 * Log tag for the sign-up screen, private to this file.
 */
private const val TAG = "FragmentSignUp"
