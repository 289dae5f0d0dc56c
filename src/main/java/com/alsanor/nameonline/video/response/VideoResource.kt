/*
 * Wraps a single video link in a Serializable data class.
 */
package com.alsanor.nameonline.video.response

import java.io.Serializable

data class VideoResource(
        val link: String
) : Serializable
