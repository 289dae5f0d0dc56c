package com.alsanor.nameonline.daily_test.response.test

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EncryptedTest(
    @SerializedName("iv") var iv: String? = null,
    @SerializedName("encryptedData") var encryptedData: String? = null
) : Serializable
