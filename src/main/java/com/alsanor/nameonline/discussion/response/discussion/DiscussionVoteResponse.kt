/*
 * Carries a vote reply's vote and type numbers with the discussion id they refer to, all nullable.
 */
package com.alsanor.nameonline.discussion.response.discussion

import com.google.gson.annotations.SerializedName

data class DiscussionVoteResponse( @SerializedName("vote") var vote : Int? = null, @SerializedName("type") var type : Int? = null, @SerializedName("discussion_id") var discussionId : Int? = null
)
