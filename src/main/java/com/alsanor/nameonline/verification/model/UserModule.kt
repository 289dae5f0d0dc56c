/*
 * One module entry of a user, read from JSON, where the user_id key fills userId.
 */
package com.alsanor.nameonline.verification.model

import com.google.gson.annotations.SerializedName

data class UserModule(
    val expireDate: Any,
    val id: Int,
    val paid: Int,
    val type: Any,
    @field:SerializedName("user_id") val userId: Int,
    val userModuleId: String
)
