/*
 * Gson-mapped eSewa payment result, with status and text held in nested TransactionDetails and
 * Message objects. Every field is nullable and defaults to null, so absent JSON keys leave nulls.
 * The total amount arrives as a string, not a number.
 */
package com.alsanor.nameonline.subscription.response

import com.google.gson.annotations.SerializedName

data class EsewaPaymentResponse(
    @SerializedName("totalAmount")
    val totalAmount: String? = null,
    @SerializedName("transactionDetails")
    val transactionDetails: TransactionDetails? = null,
    @SerializedName("environment")
    val environment: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("message")
    val message: Message? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("merchantName")
    val merchantName: String? = null
)
