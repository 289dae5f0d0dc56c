/*
 * Per-question answer record. Gson writes selected, questionId and flag under those keys, writes
 * question under its field name, and skips the transient bookmark flag.
 */
package com.alsanor.nameonline.daily_test.model

import com.alsanor.nameonline.daily_test.response.test.decrypted.TestQuestions
import com.google.gson.annotations.SerializedName

data class ResultTestQuestion(
    @SerializedName("selected") var selected: String ?= null,
    @SerializedName("questionId") var questionId: Int ?= null,
    @SerializedName("flag") var flag: Boolean ?= null,
    var question: TestQuestions?= null,
    @Transient var isBookMarked: Boolean = false,
)
