/*
 * Holds the total test count next to the count for the user.
 */
package com.alsanor.nameonline.profile.model

data class ModelStatResponse(
    val totalTestCount: Int,
    val userTestCount: Int
)
