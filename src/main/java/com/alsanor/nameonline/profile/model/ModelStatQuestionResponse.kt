/*
 * Holds counts of correct, incorrect and revision answers for question statistics.
 */
package com.alsanor.nameonline.profile.model

data class ModelStatQuestionResponse(
    val correct: Int,
    val incorrect: Int,
    val revision: Int
)
