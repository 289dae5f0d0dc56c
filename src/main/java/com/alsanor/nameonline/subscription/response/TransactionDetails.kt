/*
 * Date, reference id and status of a payment, nested in EsewaPaymentResponse; each is a string
 * that may be null.
 */
package com.alsanor.nameonline.subscription.response

import com.google.gson.annotations.SerializedName

data class TransactionDetails(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("referenceId")
    val referenceId: String? = null,
    @SerializedName("status")
    val status: String? = null
)
