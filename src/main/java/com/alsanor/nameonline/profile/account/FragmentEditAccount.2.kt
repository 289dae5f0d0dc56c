package com.alsanor.nameonline.profile.account

/**
 * Log tag for this file; kept private so other files can define their own TAG.
 */
private const val TAG = "FragmentEditAccount"
