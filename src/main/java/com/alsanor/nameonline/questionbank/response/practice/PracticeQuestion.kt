/*
 * Holds one practice question that Gson maps from JSON: the question text, four options, an
 * explanation, the answer, image and location ids, tallies, and local selection state.
 */
package com.alsanor.nameonline.questionbank.response.practice

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PracticeQuestion(
    @SerializedName("id") var id : Int? = null,
    @SerializedName("module_id") var moduleId : String? = null,
    @SerializedName("subject") var subject : Int? = null,
    @SerializedName("question") var question : String? = null,
    @SerializedName("optionA") var optionA : String? = null,
    @SerializedName("optionB") var optionB : String? = null,
    @SerializedName("optionC") var optionC : String? = null,
    @SerializedName("optionD") var optionD : String? = null,
    @SerializedName("description") var description : String? = null,
    @SerializedName("answer") var answer : Int? = null,
    @SerializedName("imgid") var imgid : String? = null,
    @SerializedName("unit_id") var unitId : Int? = null,
    @SerializedName("chapterId") var chapterId : Int? = null,
    @SerializedName("count") var count : Int? = null ,
    @SerializedName("incorrect") var incorrect : Int? = null ,
    @SerializedName("correct") var correct : Int? = null,
            @Transient  var selected : Int? = null,
    @Transient  var isNewSubmit :Boolean = false,
) : Serializable
