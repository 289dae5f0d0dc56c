/*
 * Gson-mapped author record holding a name and an image id, both nullable.
 */
package com.alsanor.nameonline.discussion.response

import com.google.gson.annotations.SerializedName

data class User( @SerializedName("name") var name : String? = null, @SerializedName("imageId") var imageId : String? = null)
