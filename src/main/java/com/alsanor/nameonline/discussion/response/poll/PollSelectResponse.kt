package com.alsanor.nameonline.discussion.response.poll

import com.google.gson.annotations.SerializedName

/**
 * Holds a single Poll under the poll key, null when absent.
 */
data class PollSelectResponse(
    @SerializedName("poll")
    var poll: Poll?
)
