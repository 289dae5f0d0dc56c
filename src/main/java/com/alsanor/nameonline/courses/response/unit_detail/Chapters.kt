/*
 * Describes one chapter inside a unit's detail payload: ids linking it to its unit, module and
 * subject, its solved and total question counts, and its videos.
 */
package com.alsanor.nameonline.courses.response.unit_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so an empty instance can be built; videos uses the free_video Videos
 * type by full name.
 */
data class Chapters(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("chapters_id")
    var chaptersId: Int? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("unit_id")
    var unitId: Int? = null,
    @SerializedName("subject_id")
    var subjectId: Int? = null,
    @SerializedName("chapter_name")
    var chapterName: String? = null,
    @SerializedName("solvedQuestion")
    var solvedQuestion: Int? = null,
    @SerializedName("totalQuestion")
    var totalQuestion: Int? = null,
    @SerializedName("videos")
    var videos: ArrayList<com.alsanor.nameonline.courses.response.free_video.Videos> = ArrayList()

) : Serializable
