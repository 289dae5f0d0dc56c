/*
 * Wraps an encrypted question; a no-argument build yields an empty Question, not null.
 */
package com.alsanor.nameonline.questionbank.response.practice

import com.google.gson.annotations.SerializedName

data class PracticeTestResponse(
    @SerializedName("question") var question: Question? = Question()
)
