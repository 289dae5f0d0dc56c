/*
 * Gson fills this from a reply holding a message and a user object.
 */
package com.alsanor.nameonline.profile.account.response

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("user")
    var user: User? = User()
)
