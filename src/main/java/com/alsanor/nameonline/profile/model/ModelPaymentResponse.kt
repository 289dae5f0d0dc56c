/*
 * Wraps a single Payment record, the only field this response carries.
 */
package com.alsanor.nameonline.profile.model

data class ModelPaymentResponse(
    val payment: Payment
)
