/*
 * Gson maps the JSON field message onto this nullable chat reply text.
 */
package com.alsanor.nameonline.chat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ModelChat(
    @Expose
    @SerializedName("message")
    var message: String? = null
)
