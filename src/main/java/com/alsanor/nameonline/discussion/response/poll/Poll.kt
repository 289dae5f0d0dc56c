/*
 * Gson model of one poll: question, ids, date strings, author, its Options, a total and a liked
 * flag.
 */
package com.alsanor.nameonline.discussion.response.poll

import com.alsanor.nameonline.discussion.response.User
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent user key yields an empty User and an absent options
 * key yields an empty list, not null.
 */
data class Poll(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("module_id")
    var moduleId: String? = null,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("userId")
    var userId: Int? = null,

    @SerializedName("subjectId")
    var subjectId: Int? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("expireDate")
    var expireDate: String? = null,

    @SerializedName("user")
    var user: User? = User(),

    @SerializedName("options")
    var options: ArrayList<Options> = arrayListOf(),

    @SerializedName("total")
    var total: Int? = null,

    @SerializedName("liked")
    var liked: Boolean = false,
)
