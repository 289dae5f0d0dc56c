/*
 * Gson maps the snake_case JSON fields onto these key properties; name needs no annotation because
 * its JSON field has the same name.
 */
package com.alsanor.nameonline.subscription.response.keys

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("esewa_client_id")
    val esewaClientId: String,
    @SerializedName("esewa_secret_key")
    val esewaSecretKey: String,
    @SerializedName("khalti_public_key")
    val khaltiPublicKey: String,
    val name: String
)
