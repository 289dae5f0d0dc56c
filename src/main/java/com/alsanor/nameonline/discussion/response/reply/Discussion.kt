/*
 * Holds one discussion as Gson builds it from JSON, with its answers and author nested inside.
 * Each property is filled from the JSON key in its annotation, not from its Kotlin name.
 */
package com.alsanor.nameonline.discussion.response.reply

import com.alsanor.nameonline.discussion.response.User
import com.google.gson.annotations.SerializedName

/**
 * The discussionAnswers key is camel case in the JSON, unlike the snake case keys around it, so
 * its annotation must keep that exact spelling.
 */
data class Discussion (

	@SerializedName("discussion_id") var discussionId : Int,
	@SerializedName("module_id") var moduleId : String,
	@SerializedName("title") var title : String,
	@SerializedName("subject_id") var subjectId : Int,
	@SerializedName("question") var question : String,
	@SerializedName("vote") var vote : Int,
	@SerializedName("answer") var answer : Int,
	@SerializedName("view") var view : Int,
	@SerializedName("user_id") var userId : Int,
	@SerializedName("ent_date") var entDate : String,
	@SerializedName("type") var type : Int,
	@SerializedName("subject_name") var subjectName : String,
	@SerializedName("discussionAnswers") var discussionAnswers : List<DiscussionAnswers>,
    @SerializedName("user") var user : User
)
