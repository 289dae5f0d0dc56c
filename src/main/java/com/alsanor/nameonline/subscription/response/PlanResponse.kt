/*
 * Wraps the JSON types array, which defaults to an empty list rather than null.
 */
package com.alsanor.nameonline.subscription.response

import com.google.gson.annotations.SerializedName

data class PlanResponse(
    @SerializedName("types")
    var types: ArrayList<SubscriptionPlanTypes> = arrayListOf()
)
