/*
 * Holds one reply to a comment, as parsed by Gson; two fields take their names from snake_case
 * JSON keys.
 */
package com.alsanor.nameonline.video.response.commentreply

import com.google.gson.annotations.SerializedName

data class Reply(
    val commentId: Int,
    @SerializedName("ent_date")
    val entDate: String,
    val id: Int,
    @SerializedName("module_id")
    val moduleId: String,
    val text: String,
    val user: User,
    val userId: Int,
    val vote: Int
)
