package com.alsanor.nameonline.questionbank.practice

/**
 * Tag labelling log output from this file.
 */
private const val TAG = "PracticeQuestion"
