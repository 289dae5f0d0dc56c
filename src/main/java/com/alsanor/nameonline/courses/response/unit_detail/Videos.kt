/*
 * Holds one video record that Gson fills from a unit detail response; @SerializedName maps keys
 * such as module_id and ent_date onto camelCase properties, and Serializable allows Java
 * serialization of the whole object.
 */
package com.alsanor.nameonline.courses.response.unit_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are nullable and default to null, so a key missing from the JSON leaves its field
 * null, and Kotlin generates a no-argument constructor that Gson can use.
 */
data class Videos(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("userId") var userId: Int? = null,
    @SerializedName("module_id") var moduleId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("subjectId") var subjectId: Int? = null,
    @SerializedName("unitId") var unitId: Int? = null,
    @SerializedName("chapterId") var chapterId: Int? = null,
    @SerializedName("view") var view: Int? = null,
    @SerializedName("length") var length: Int? = null,
    @SerializedName("level") var level: String? = null,
    @SerializedName("detail") var detail: String? = null,
    @SerializedName("link") var link: String? = null,
    @SerializedName("visibility") var visibility: String? = null,
    @SerializedName("premium") var premium: Int? = null,
    @SerializedName("scheduledDate") var scheduledDate: String? = null,
    @SerializedName("ent_date") var entDate: String? = null
): Serializable
