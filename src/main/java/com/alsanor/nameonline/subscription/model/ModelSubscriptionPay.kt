/*
 * Payment option with an id and image, whose isSelected flag can change in place.
 */
package com.alsanor.nameonline.subscription.model

data class ModelSubscriptionPay(
    val id: String,
    val image: Int,
    var isSelected: Boolean
)
