/*
 * Wraps the Discussion entries found under a response's discussion key as a list.
 */
package com.alsanor.nameonline.discussion.response.discussion

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DiscussionResponse( @SerializedName("discussion") var discussion : ArrayList<Discussion> = arrayListOf()
)
