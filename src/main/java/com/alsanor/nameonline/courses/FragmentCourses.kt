package com.alsanor.nameonline.courses

/**
 * Private to this file, so top-level TAG constants in other files cannot clash with it.
 */
private const val TAG = "FragmentCourses"
