/*
 * Top-level wrapper whose single discussion key holds the whole Discussion tree.
 */
package com.alsanor.nameonline.discussion.response.reply

import com.google.gson.annotations.SerializedName

data class ReplyResponse (

	@SerializedName("discussion") var discussion : Discussion
)
