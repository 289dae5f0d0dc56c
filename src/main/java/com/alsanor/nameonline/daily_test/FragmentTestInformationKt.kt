package com.alsanor.nameonline.daily_test

/**
 * File-private, so it is visible only within this file.
 */
private const val TAG = "TestInformation"
