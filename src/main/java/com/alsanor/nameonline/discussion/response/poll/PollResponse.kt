/*
 * Wraps the list of polls read from the JSON key poll.
 */
package com.alsanor.nameonline.discussion.response.poll

import com.google.gson.annotations.SerializedName

data class PollResponse(
    @SerializedName("poll")
    var poll: ArrayList<Poll> = arrayListOf(),
)
