/*
 * One category that Gson reads: its "name" and a "data" list of Data entries.
 */
package com.alsanor.nameonline.three_d_learn.response

import com.google.gson.annotations.SerializedName

data class LearnResponseItem(
    @SerializedName("name") var name: String = "",
    @SerializedName("data") var data: ArrayList<Data> = ArrayList()
)
