package com.alsanor.nameonline.subscription

/**
 * Log tag, private to this file.
 */
private const val TAG = "FragmentSubscription"
