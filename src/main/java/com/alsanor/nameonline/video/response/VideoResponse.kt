/*
 * Gson reads the JSON "video" array into videos, and a missing key keeps the empty default list.
 */
package com.alsanor.nameonline.video.response

import com.alsanor.nameonline.courses.response.free_video.Videos
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoResponse(
        @SerializedName("video") var videos: ArrayList<Videos> = ArrayList()
) : Serializable
