/*
 * Message block nested in EsewaPaymentResponse, holding two optional texts that stay null when the
 * JSON leaves them out.
 */
package com.alsanor.nameonline.subscription.response

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("technicalSuccessMessage")
    val technicalSuccessMessage: String? = null,
    @SerializedName("successMessage")
    val successMessage: String? = null
)
