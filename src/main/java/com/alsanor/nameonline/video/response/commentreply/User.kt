/*
 * Holds the author of a reply, as parsed from JSON.
 */
package com.alsanor.nameonline.video.response.commentreply

data class User(
    val id: Int,
    val imageId: Any,
    val name: String
)
