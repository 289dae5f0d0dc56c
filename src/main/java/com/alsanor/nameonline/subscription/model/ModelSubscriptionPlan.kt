/*
 * Wraps one SubscriptionPlanTypes with an isSelected flag that can change in place.
 */
package com.alsanor.nameonline.subscription.model

import com.alsanor.nameonline.subscription.response.SubscriptionPlanTypes

data class ModelSubscriptionPlan(
    val plan: SubscriptionPlanTypes,
    var isSelected: Boolean
)
