/*
 * Holds one profile record as read from JSON.
 */
package com.alsanor.nameonline.profile.model

import com.google.gson.annotations.SerializedName

data class ModelProfileResponse(
    val expireDate: Any,
    val id: Int,
    val paid: Int,
    val type: String,
    @SerializedName("user_id")
    val userId: Int,
    val userModuleId: String
)
