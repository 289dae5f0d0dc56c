/*
 * Holds one account's fields as Gson reads them from JSON; every property is nullable and defaults
 * to null, so a key absent from the reply leaves its property null.
 */
package com.alsanor.nameonline.profile.account.response

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("oauthID")
    var oauthID: String? = null,
    @SerializedName("facebookID")
    var facebookID: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("verified")
    var verified: Int? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("imageId")
    var imageId: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
