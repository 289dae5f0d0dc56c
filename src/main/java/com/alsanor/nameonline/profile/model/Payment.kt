/*
 * Describes one payment record, and the SerializedName annotations let Gson read snake_case JSON
 * keys into camelCase properties.
 */
package com.alsanor.nameonline.profile.model

import com.google.gson.annotations.SerializedName

data class Payment(
    val amount: Int,
    val discount: Int,
    @SerializedName("ent_date")
    val entDate: String,
    val esewaPId: Any,
    val esewaRId: Any,
    @SerializedName("expire_date")
    val expireDate: String,
    val id: Int,
    val invoiceId: String,
    val khaltiToken: Any,
    val khaltiTransactionId: Any,
    val merchantType: String,
    @SerializedName("module_id")
    val moduleId: String,
    @SerializedName("start_date")
    val startDate: String,
    val subscriptionPeriod: Int,
    val subscriptionTypeId: Int,
    val userId: Int
)
