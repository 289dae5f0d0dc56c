package com.alsanor.nameonline.daily_test.test

/**
 * Log tag, private to this file and used by the fragment.
 */
private const val TAG = "FragmentQuestionTest"
