/*
 * Holds one answer to a discussion, tied back to it by discussion_id and carrying its author as a
 * nested User.
 */
package com.alsanor.nameonline.discussion.response.reply

import com.alsanor.nameonline.discussion.response.User
import com.google.gson.annotations.SerializedName

/**
 * The key discussionAnswer_id mixes camel and snake case, and Gson matches it only as written.
 */
data class DiscussionAnswers (

	@SerializedName("discussionAnswer_id") var discussionAnswerId : Int,
	@SerializedName("discussion_id") var discussionId : Int,
	@SerializedName("module_id") var moduleId : String,
	@SerializedName("discussion_answer") var discussionAnswer : String,
	@SerializedName("user_id") var userId : Int,
	@SerializedName("ent_date") var entDate : String,
    @SerializedName("user") var user : User
)
