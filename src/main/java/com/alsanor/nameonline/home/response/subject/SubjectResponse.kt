/*
 * Gson body that holds the list read from the subjects key.
 */
package com.alsanor.nameonline.home.response.subject

import com.google.gson.annotations.SerializedName

data class SubjectResponse(@SerializedName("subjects") var subjects: ArrayList<Subjects> = ArrayList())
