/*
 * Wraps the nullable Int parsed from the JSON "selected" field.
 */
package com.alsanor.nameonline.answer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Selected(
    @SerializedName("selected")
    var selected: Int?=null
):Serializable {

}
