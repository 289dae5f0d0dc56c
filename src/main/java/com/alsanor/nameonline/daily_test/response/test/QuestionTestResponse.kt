package com.alsanor.nameonline.daily_test.response.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QuestionTestResponse(
    @SerializedName("test")
    var test: EncryptedTest? = null
) : Serializable
