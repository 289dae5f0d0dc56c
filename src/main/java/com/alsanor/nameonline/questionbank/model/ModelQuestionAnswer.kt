/*
 * Mutable answer option whose name may be null, plus a selection flag.
 */
package com.alsanor.nameonline.questionbank.model

data class ModelQuestionAnswer(
    var index: String,
    var name: String?,
    var isSelected: Boolean
)
