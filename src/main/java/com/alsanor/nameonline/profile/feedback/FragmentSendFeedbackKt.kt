package com.alsanor.nameonline.profile.feedback

/**
 * Log tag for sendAPI; internal keeps it within this module.
 */
internal const val TAG = "FragmentSend"
