/*
 * Fetches announcements for a bearer token and publishes the request's progress as Resource
 * values: loading first, then success with the JSON body, or error with a message. The request
 * runs on the IO dispatcher inside viewModelScope, and the result is handled after switching to
 * Main. Thrown exceptions skip that branch and reach exceptionHandler, which posts the error
 * instead. The launched job is kept so that onCleared can cancel it.
 */
package com.alsanor.nameonline.announcement.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AnnouncementViewModel @Inject constructor(var apiRepository: ApiRepository) :ViewModel(){

    /**
     * Holds only the most recent launch; a second call replaces the reference, so onCleared
     * cancels only that latest request.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    private val apiResponse = MutableLiveData<Resource<JsonObject?>>()
    /**
     * Exceptions thrown inside the launched request, such as network failures, are reported
     * through errorMessage and as an error on apiResponse.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        apiResponse.postValue(Resource.error(throwable.message.toString(), null))
    }
    private val loading = MutableLiveData<Boolean>()


    val announcementAPI: LiveData<Resource<JsonObject?>>
        get() = apiResponse

    fun announcementAPI(token:String){
        // Posted before launching, so observers see loading before any success or error.
        apiResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = apiRepository.announcementAPI("Bearer $token",10)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("announcementAPI", "success: ${response.body().toString()}")
                    apiResponse.postValue(Resource.success(response.body()))
                    // Direct assignment works only because this block runs on Main, since setValue
                    // off the main thread throws.
                    loading.value = false
                } else {
                    Log.e("announcementAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Uses postValue, so it works both from Main and from the exception handler's thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }


}
