/*
 * Wraps the "detail" array of revision records, which defaults to an empty list.
 */
package com.alsanor.nameonline.revision.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RevisionResponse(
    @SerializedName("detail") var details : ArrayList<RevisionInfo> = arrayListOf()
)
