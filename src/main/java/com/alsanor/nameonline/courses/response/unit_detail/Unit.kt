/*
 * Holds one unit's detail as parsed from JSON: its ids, name, logo id, question and chapter
 * progress counts, video totals and its list of Chapters. ChapterResponse carries it under the
 * "unit" key.
 */
package com.alsanor.nameonline.courses.response.unit_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Inside this package the name Unit means this class, not kotlin.Unit. The keys "total_question"
 * and "totalQuestion" fill two separate fields.
 */
data class Unit(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("unit_id")
    var unitId: Int? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("subject_id")
    var subjectId: Int? = null,
    @SerializedName("unit_name")
    var unitName: String? = null,
    @SerializedName("logo_id")
    var logoId: String? = null,
    @SerializedName("total_question")
    var totalQuestions: Int? = null,
    @SerializedName("solvedQuestion")
    var solvedQuestion: Int? = null,
    @SerializedName("correctQuestion")
    var correctQuestion: Int? = null,
    @SerializedName("chapters")
    var chapters: ArrayList<Chapters> = ArrayList(),
    @SerializedName("totalQuestion")
    var totalQuestion: Int? = null,
    @SerializedName("completedChapter")
    var completedChapter: Int? = null,
    @SerializedName("videosCount")
    var videosCount: Int? = null,
    @SerializedName("videosLength")
    var videosLength: Int? = null,

) : Serializable
