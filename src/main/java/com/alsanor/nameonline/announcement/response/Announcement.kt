/*
 * One announcement item as parsed by Gson, with SerializedName mapping each JSON key to a
 * property.
 */
package com.alsanor.nameonline.announcement.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so any key missing from the JSON stays null
 * instead of failing the parse.
 */
data class Announcement(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("module_id")
    var moduleId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("about")
    var about: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("link")
    var link: String? = null,
    @SerializedName("eventDate")
    var eventDate: String? = null,
    @SerializedName("logo")
    var logo: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("ent_date")
    var entDate: String? = null
)
