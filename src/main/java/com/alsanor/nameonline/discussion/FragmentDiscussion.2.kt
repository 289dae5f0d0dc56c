package com.alsanor.nameonline.discussion

/**
 * Log tag used for this fragment's log messages.
 */
private const val TAG = "FragmentDiscussion"
