/*
 * Gson model of one revision record that ties a user and a question id to the embedded question
 * data.
 */
package com.alsanor.nameonline.revision.response

import com.google.gson.annotations.SerializedName

data class RevisionInfo (

    @SerializedName("revision_id") var revisionId : Int? = null,
	@SerializedName("module_id") var moduleId : String? = null,
	@SerializedName("question_id") var questionId : Int? = null,
	@SerializedName("user_id") var userId : Int? = null,
	@SerializedName("ent_date") var entDate : String? = null,
	@SerializedName("regularQuestion") var regularQuestion : RegularQuestion? = RegularQuestion()
)
