/*
 * Named entry whose isSelected flag can be changed in place.
 */
package com.alsanor.nameonline.questionbank.model

data class ModelQuestionBankSwitch(
    var name: String,
    var isSelected: Boolean
)
