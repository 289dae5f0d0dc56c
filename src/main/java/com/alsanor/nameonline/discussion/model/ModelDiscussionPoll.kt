/*
 * A poll option with an index label, a name, an integer progress value and a changeable selection
 * flag.
 */
package com.alsanor.nameonline.discussion.model

data class ModelDiscussionPoll (
    var index: String,
    var name: String,
    var progress: Int,
    var isSelected: Boolean
)
