/*
 * Gson model of one unit; every field is nullable with a null default, so missing keys stay null.
 */
package com.alsanor.nameonline.courses.response.course_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Units(
    @SerializedName("id") var id:Int?=null,
    @SerializedName("unit_id") var unitId:Int?=null,
    @SerializedName("module_id") var moduleId:String?=null,
    @SerializedName("subject_id") var subjectId:Int?=null,
    @SerializedName("unit_name") var unitName:String?=null,
    @SerializedName("logo_id") var logoId:String?=null,
    @SerializedName("total_question") var totalQuestion:Int?=null
):Serializable
