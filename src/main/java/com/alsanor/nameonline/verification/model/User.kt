/*
 * Holds one user record read from JSON with Gson; snake_case keys such as created_at and module_id
 * fill camel-case properties, and userModules holds nested UserModule entries.
 */
package com.alsanor.nameonline.verification.model

import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("created_at") val createdAt: String,
    val email: String,
    val facebookID: Any,
    val id: Int,
    val imageId: String? = null,
    @field:SerializedName("module_id") val moduleId: String,
    val name: String,
    val oauthID: Any,
    val password: String?,
    val phone: String,
    @field:SerializedName("updated_at") val updatedAt: String,
    val userModules: List<UserModule>,
    val verified: Boolean
)
