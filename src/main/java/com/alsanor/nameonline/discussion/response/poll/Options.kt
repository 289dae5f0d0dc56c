/*
 * Gson model of one poll choice, with each field bound to the JSON key in its annotation.
 */
package com.alsanor.nameonline.discussion.response.poll

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so absent keys leave the ids, text and vote null and liked false.
 */
data class Options(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("pollId")
    var pollId: Int? = null,

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("option")
    var option: String? = null,

    @SerializedName("vote")
    var vote: Int? = null,

    @SerializedName("liked")
    var liked: Boolean = false,
)
