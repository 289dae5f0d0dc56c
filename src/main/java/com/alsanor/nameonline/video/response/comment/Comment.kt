/*
 * Models one decoded comment, with its author User and VideoVote nested inside it; the JSON keys
 * mix snake_case and camelCase, so each field names its own key.
 */
package com.alsanor.nameonline.video.response.comment

import com.google.gson.annotations.SerializedName

data class Comment(

        @SerializedName("id") var id: Int? = null,
        @SerializedName("module_id") var moduleId: String? = null,
        @SerializedName("text") var text: String? = null,
        @SerializedName("videoId") var videoId: Int? = null,
        @SerializedName("vote") var vote: Int? = null,
        @SerializedName("answer") var answer: Int? = null,
        @SerializedName("userId") var userId: Int? = null,
        @SerializedName("ent_date") var entDate: String? = null,
        @SerializedName("user") var user: User? = User(),
        @SerializedName("videoVote") var videoVote: VideoVote? = null

)
