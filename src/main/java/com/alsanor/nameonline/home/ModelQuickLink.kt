/*
 * Holds one quick-link card's data; image is an animation resource id.
 */
package com.alsanor.nameonline.home

class ModelQuickLink(
        val id: Int,
        val title: String,
        val desc: String,
        val image: Int

)
