/*
 * Pairs a display title with an Int drawable value for one profile item.
 */
package com.alsanor.nameonline.profile.model

data class ModelProfile(val title:String,val drawable:Int)
