/*
 * Top-level response that Gson fills from the JSON "announcement" array.
 */
package com.alsanor.nameonline.announcement.response

import com.google.gson.annotations.SerializedName

data class AnnouncementResponse(

    @SerializedName("announcement")
    var announcement: ArrayList<Announcement> = arrayListOf()

)
