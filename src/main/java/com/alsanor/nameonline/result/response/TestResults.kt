/*
 * Holds one test result parsed by Gson; SerializedName maps keys such as module_id and ent_date to
 * camelCase properties.
 */
package com.alsanor.nameonline.result.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; user alone defaults to an empty User instead of null.
 */
data class TestResults (
    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("cntCorrect")
    var cntCorrect:Int? = null,
    @SerializedName("cntWrong")
    var cntWrong:Int? = null,
    @SerializedName("module_id")
    var moduleId:String? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("testId")
    var testId: Int? = null,
    @SerializedName("ent_date")
    var entDate:String? = null,
    @SerializedName("score")
    var score: String? = null,
    @SerializedName("user")
    var user: User? = User()
)
