/*
 * Gson model of a reply carrying test results, an empty list until filled.
 */
package com.alsanor.nameonline.result.response

import com.google.gson.annotations.SerializedName

data class ResultResponse(
    @SerializedName("testResults")
    var testResults: ArrayList<TestResults> = ArrayList()
)
