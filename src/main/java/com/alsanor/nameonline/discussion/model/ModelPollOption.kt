/*
 * Wraps a single poll option string, which Gson maps to the JSON key "option".
 */
package com.alsanor.nameonline.discussion.model

import com.google.gson.annotations.SerializedName

data class ModelPollOption (
    @SerializedName("option")
    var option: String
)
