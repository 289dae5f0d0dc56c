/*
 * Holds one video record as Gson reads it from JSON, with each property bound to a JSON key
 * through @SerializedName on its backing field. Because every constructor parameter has a default,
 * a missing key leaves null, or an empty list for tags and resources. Serializable lets the whole
 * object, lists included, be passed where Java serialization is used.
 */
package com.alsanor.nameonline.courses.response.free_video

import com.alsanor.nameonline.video.response.VideoResource
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys mix styles ("module_id", "ent_date", "resources" on resourses), so the annotation string,
 * not the property name, decides which JSON key is read; moduleId, unitId and chapterId are typed
 * String while other ids are Int.
 */
data class Videos(
        @field:SerializedName("id")
        var id: Int? = null,

        @field:SerializedName("userId")
        var userId: Int? = null,

        @field:SerializedName("module_id")
        var moduleId: String? = null,

        @field:SerializedName("title")
        var title: String? = null,

        @field:SerializedName("description")
        var description: String? = null,

        @field:SerializedName("subjectId")
        var subjectId: Int? = null,

        @field:SerializedName("unitId")
        var unitId: String? = null,

        @field:SerializedName("chapterId")
        var chapterId: String? = null,

        @field:SerializedName("view")
        var view: Int? = null,

        @field:SerializedName("length")
        var length: Int? = null,

        @field:SerializedName("level")
        var level: String? = null,

        @field:SerializedName("detail")
        var detail: String? = null,

        @field:SerializedName("link")
        var link: String? = null,

        @field:SerializedName("visibility")
        var visibility: String? = null,

        @field:SerializedName("premium")
        var premium: Int? = null,


        @field:SerializedName("scheduledDate")
        var scheduledDate: String? = null,

        @field:SerializedName("ent_date")
        var entDate: String? = null,


        @field:SerializedName("videoTags")
        var videoTags: ArrayList<VideoTags>  = ArrayList(),

        @field:SerializedName("signedUrl")
        var signedUrl: String? = null,

        @field:SerializedName("resources")
        var resourses : ArrayList<VideoResource> = ArrayList()

):Serializable
