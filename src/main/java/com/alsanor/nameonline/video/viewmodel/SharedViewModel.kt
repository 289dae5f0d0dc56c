/*
 * Keeps a video id in LiveData so that screens sharing this ViewModel can set it and observe the
 * same value.
 */
package com.alsanor.nameonline.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    var videoId = MutableLiveData<Int>()

    fun setVideoId(id:Int){
        // Assigning value must happen on the main thread, and active observers then receive the
        // new id.
        videoId.value = id
    }

    fun getMyVideoId():MutableLiveData<Int>{
        return videoId
    }


}
