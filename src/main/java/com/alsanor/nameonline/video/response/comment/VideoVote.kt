/*
 * Holds a vote type, which Gson reads from the JSON key "type".
 */
package com.alsanor.nameonline.video.response.comment

data class VideoVote(val type: Int)
