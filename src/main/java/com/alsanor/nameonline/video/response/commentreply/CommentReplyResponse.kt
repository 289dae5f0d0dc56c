/*
 * Wraps the list of replies parsed from a comment-reply response.
 */
package com.alsanor.nameonline.video.response.commentreply

data class CommentReplyResponse(
    val reply: List<Reply>
)
