/*
 * One model entry that Gson reads from the "name" and "modelId" keys.
 */
package com.alsanor.nameonline.three_d_learn.response

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("name") var name: String = "",
    @SerializedName("modelId") var modelId: String = ""
)
