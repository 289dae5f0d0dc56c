package com.alsanor.nameonline.daily_test.response.test.decrypted

import com.google.gson.annotations.SerializedName

data class TestQuestions(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("optionA")
    var optionA: String? = null,
    @SerializedName("optionB")
    var optionB: String? = null,
    @SerializedName("optionC")
    var optionC: String? = null,
    @SerializedName("optionD")
    var optionD: String? = null
)
