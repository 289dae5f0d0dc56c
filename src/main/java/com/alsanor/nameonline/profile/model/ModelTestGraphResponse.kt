/*
 * Wraps a Result payload together with a success flag and message text.
 */
package com.alsanor.nameonline.profile.model

data class ModelTestGraphResponse(
    val message: String,
    val result: Result,
    val success: Boolean
)
