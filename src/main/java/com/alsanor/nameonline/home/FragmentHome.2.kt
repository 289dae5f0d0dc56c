package com.alsanor.nameonline.home

/**
 * Top-level constant, so any file in this package that refers to TAG gets this value.
 */
const val TAG = "FragmentHome"
