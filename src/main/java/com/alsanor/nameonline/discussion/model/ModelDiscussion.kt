/*
 * Holds one discussion entry with its text fields kept as strings and a mutable list of its poll
 * options.
 */
package com.alsanor.nameonline.discussion.model

import java.util.ArrayList

data class ModelDiscussion (
    var userName: String,
    var date: String,
    var tag: String,
    var clap: String,
    var replies: String,
    var listPoll: ArrayList<ModelDiscussionPoll>
)
