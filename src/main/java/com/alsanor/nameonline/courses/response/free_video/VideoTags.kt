/*
 * Gson model of a titled record tied to a video by videoId.
 */
package com.alsanor.nameonline.courses.response.free_video

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VideoTags(
    @SerializedName("id") var id:Int?=null,
    @SerializedName("module_id") var moduleId:String?=null,
    @SerializedName("title") var title:String?=null,
    @SerializedName("videoId") var videoId:Int?=null
):Serializable {}
