/*
 * Mutable summary entry pairing number and name strings with an Int drawable.
 */
package com.alsanor.nameonline.questionbank.model

data class ModelQuestionSummary(
    var number: String,
    var name: String,
    var drawable: Int
)
