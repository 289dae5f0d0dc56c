/*
 * Gson-mapped wrapper holding the unit-detail payload under the JSON key "unit".
 */
package com.alsanor.nameonline.courses.response.unit_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChapterResponse(
    @SerializedName("unit")
    var unit: Unit? = Unit()
) : Serializable
