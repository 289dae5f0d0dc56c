package com.alsanor.nameonline.daily_test.response

import com.google.gson.annotations.SerializedName

data class TestResponse(
    @SerializedName("test")
    var test: ArrayList<Test> = ArrayList()
)
