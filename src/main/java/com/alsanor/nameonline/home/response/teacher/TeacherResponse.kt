/*
 * Gson body for teachers, holding a count and the list of rows.
 */
package com.alsanor.nameonline.home.response.teacher

import com.google.gson.annotations.SerializedName

data class TeacherResponse(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("rows") var rows: ArrayList<TeacherInfo> = ArrayList()
)
