/*
 * Maps the "units" JSON array into Units records, and can be Java-serialized.
 */
package com.alsanor.nameonline.courses.response.course_detail

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UnitResponse(@SerializedName("units") var units:ArrayList<Units> = ArrayList()):Serializable{}
