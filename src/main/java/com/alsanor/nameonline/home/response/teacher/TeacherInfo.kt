/*
 * One teacher row as Gson reads it from camelCase keys. Every field is nullable and stays null
 * when its key is absent.
 */
package com.alsanor.nameonline.home.response.teacher

import com.google.gson.annotations.SerializedName

data class TeacherInfo(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("firstName") var firstName: String? = null,
    @SerializedName("middleName") var middleName: String? = null,
    @SerializedName("lastName") var lastName: String? = null,
    @SerializedName("subjectId") var subjectId: Int? = null,
    @SerializedName("imageId") var imageId: String? = null
)
