package com.alsanor.nameonline.courses.adapter

import com.alsanor.nameonline.courses.response.free_video.Videos

/**
 * Only its click listener is used: FragmentCourses implements it, and no list of this kind is
 * shown.
 */
class AdapterFreeVideo {

  interface OnItemClickListener {
    fun onVideoClick(data: Videos)
  }
}
