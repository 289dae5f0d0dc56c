/*
 * Holds an optional timer value; setTimer posts only when timer has been assigned, and postValue
 * may be called from any thread.
 */
package com.alsanor.nameonline.daily_test.test

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {

    var timer: MutableLiveData<Long>? = null

    fun setTimer(millis : Long){
        timer?.postValue(millis)
    }

    override fun onCleared() {
        super.onCleared()
        Log.d("cleareddata", "onCleared: ")
    }
}
