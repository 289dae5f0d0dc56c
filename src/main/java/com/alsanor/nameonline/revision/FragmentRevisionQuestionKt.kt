package com.alsanor.nameonline.revision

/**
 * This tag is private to this file, so other files cannot refer to it.
 */
private const val TAG = "RevisionQuestion"
