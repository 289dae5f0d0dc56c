/*
 * Pairs an integer image value with a title string for display.
 */
package com.alsanor.nameonline.subscription.model

data class ModelSubscriptionInfo(
    val image: Int,
    val title: String
)
