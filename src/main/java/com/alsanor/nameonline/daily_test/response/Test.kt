package com.alsanor.nameonline.daily_test.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Test(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("end")
    var end: String? = null,
    @SerializedName("duration")
    var duration: Int? = null,
    @SerializedName("total")
    var total: Int? = null,
    @SerializedName("mark")
    var mark: Int? = null,
    @SerializedName("done")
    var done: Boolean? = null
) : Serializable
