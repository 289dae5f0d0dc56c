/*
 * Maps the "subject" JSON array into Subject records, each holding its videos.
 */
package com.alsanor.nameonline.courses.response.free_video

import com.google.gson.annotations.SerializedName

data class FreeVideoResponse(@SerializedName("subject") var subject:ArrayList<Subject> = ArrayList()){}
