package com.alsanor.nameonline.answer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a no-argument constructor exists and Gson fills only the keys
 * present. Selected is Serializable as well, so Java serialization covers result.
 */
data class AnswerQuestion(
    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("module_id")
    var moduleId:String? = null,
    @SerializedName("subject")
    var subject: Int? = null,
    @SerializedName("question")
    var question:String? = null,
    @SerializedName("optionA")
    var optionA:String? = null,
    @SerializedName("optionB")
    var optionB:String? = null,
    @SerializedName("optionC")
    var optionC:String? = null,
    @SerializedName("optionD")
    var optionD:String? = null,
    @SerializedName("description")
    var description:String? = null,
    @SerializedName("answer")
    var answer:String? = null,
    @SerializedName("result")
    var result:Selected? = null,
):Serializable {

}
