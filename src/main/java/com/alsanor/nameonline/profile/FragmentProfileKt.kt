@file:JvmName("FragmentProfileKt")

package com.alsanor.nameonline.profile

/**
 * Private to this file, so other files cannot use this tag.
 */
private const val TAG = "FragmentProfile"
