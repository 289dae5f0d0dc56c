/*
 * Gson model of one subject and its nested video list.
 */
package com.alsanor.nameonline.courses.response.free_video

import com.google.gson.annotations.SerializedName

data class Subject(
    @SerializedName("id") var id:Int?=null,
    @SerializedName("subject_name") var subjectName:String?=null,
    @SerializedName("subject_id") var subjectId:Int?=null,
    @SerializedName("videos") var videos:ArrayList<Videos> = ArrayList()
) {}
