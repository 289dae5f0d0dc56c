/*
 * Holds a comment author's id, name and image id, and all fields default to null.
 */
package com.alsanor.nameonline.video.response.comment

import com.google.gson.annotations.SerializedName

data class User(

        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("imageId") var imageId: String? = null
)
