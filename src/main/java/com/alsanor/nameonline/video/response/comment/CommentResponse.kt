/*
 * Wraps the JSON "comment" array, and a missing key leaves an empty list.
 */
package com.alsanor.nameonline.video.response.comment

import com.google.gson.annotations.SerializedName

data class CommentResponse(

        @SerializedName("comment") var comment: ArrayList<Comment> = ArrayList()
)
