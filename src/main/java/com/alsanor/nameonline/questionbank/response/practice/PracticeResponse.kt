/*
 * Wraps a PracticeQuestion read directly from the JSON key question.
 */
package com.alsanor.nameonline.questionbank.response.practice

import com.google.gson.annotations.SerializedName

data class PracticeResponse(
    @SerializedName("question") var question: PracticeQuestion? = null
)
