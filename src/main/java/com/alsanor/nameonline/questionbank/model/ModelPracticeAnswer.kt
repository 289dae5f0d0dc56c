/*
 * Mutable practice answer option; correctPercent defaults to 0.0 when omitted.
 */
package com.alsanor.nameonline.questionbank.model

data class ModelPracticeAnswer(
    var id: Int,
    var index: String,
    var name: String,
    var isSelected: Boolean,
    var correctPercent: Double = 0.0
)
