/*
 * Gson model of one question with its text, four option strings, the answer as an Int and a
 * description. Every field is nullable and defaults to null, so a key missing from the JSON leaves
 * its field null.
 */
package com.alsanor.nameonline.revision.response

import com.google.gson.annotations.SerializedName

data class RegularQuestion (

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
	@SerializedName("chapterId") var chapterId : Int? = null
)
