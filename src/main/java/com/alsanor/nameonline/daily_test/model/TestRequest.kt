/*
 * Request body that pairs a test id with its answer records, serialized as resultArr and testId.
 */
package com.alsanor.nameonline.daily_test.model

import com.google.gson.annotations.SerializedName

data class TestRequest(
    @SerializedName("resultArr")
    var resultArr: ArrayList<ResultTestQuestion> = ArrayList(),
    @SerializedName("testId")
    var testId: Int,


    )
