/*
 * One plan entry from PlanResponse's types array, mapped by Gson, with the snake_case key
 * module_id mapped to moduleId.
 */
package com.alsanor.nameonline.subscription.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so callers must handle a missing id, period, amount or discount.
 */
data class SubscriptionPlanTypes(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("period")
    var period: Int? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("discount")
    var discount: Int? = null
)
