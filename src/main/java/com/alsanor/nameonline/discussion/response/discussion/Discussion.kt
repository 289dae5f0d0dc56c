/*
 * Holds one discussion entry as Gson reads it from JSON, mapping snake_case keys such as
 * discussion_id and ent_date onto nullable camelCase properties.
 */
package com.alsanor.nameonline.discussion.response.discussion

import com.alsanor.nameonline.discussion.response.User
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor that Gson can use; a
 * response missing the user key then keeps an empty User, while every other absent field stays
 * null.
 */
data class Discussion( @SerializedName("discussion_id") var discussionId : Int? = null, @SerializedName("module_id") var moduleId : String? = null, @SerializedName("title") var title : String? = null, @SerializedName("subject_id") var subjectId : Int? = null, @SerializedName("question") var question : String? = null, @SerializedName("vote") var vote : Int? = null, @SerializedName("answer") var answer : Int? = null, @SerializedName("view") var view : Int? = null, @SerializedName("user_id") var userId : Int? = null, @SerializedName("ent_date") var entDate : String? = null, @SerializedName("type") var type : Int? = null, @SerializedName("user") var user : User? = User()
)
