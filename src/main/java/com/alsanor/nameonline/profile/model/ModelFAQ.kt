/*
 * Holds one FAQ entry as a title paired with its answer text.
 */
package com.alsanor.nameonline.profile.model

data class ModelFAQ(val title:String,val answer:String)
