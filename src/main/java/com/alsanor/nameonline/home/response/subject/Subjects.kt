/*
 * A subject record that Gson reads from snake_case keys. It is Serializable, so it can be placed
 * in a Bundle.
 */
package com.alsanor.nameonline.home.response.subject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subjects(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("subject_id") var subjectId: Int? = null,
    @SerializedName("subject_name") var subjectName: String? = null
) : Serializable
