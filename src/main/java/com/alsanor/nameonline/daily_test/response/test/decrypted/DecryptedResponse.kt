package com.alsanor.nameonline.daily_test.response.test.decrypted

import com.google.gson.annotations.SerializedName

data class DecryptedResponse(
    @SerializedName("testQuestions")
    var testQuestions: ArrayList<TestQuestions> = ArrayList(),
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("end")
    var end: String? = null
)
