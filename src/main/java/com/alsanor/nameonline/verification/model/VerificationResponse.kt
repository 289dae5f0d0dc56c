/*
 * Carries a message, a token string and the nested User record.
 */
package com.alsanor.nameonline.verification.model

data class VerificationResponse(
    val message: String,
    val token: String,
    val user: User
)
