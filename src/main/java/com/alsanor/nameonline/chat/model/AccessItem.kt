/*
 * Holds a display name and an image resource id for one spinner row.
 */
package com.alsanor.nameonline.chat.model

data class AccessItem(var name: String, var image: Int)
