/*
 * Holds the user nested in TestResults: id, name and imageId, all nullable.
 */
package com.alsanor.nameonline.result.response

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("id")
    var id:Int? = null,
    @SerializedName("name")
    var name:String? = null,
    @SerializedName("imageId")
    var imageId:String? = null
)
