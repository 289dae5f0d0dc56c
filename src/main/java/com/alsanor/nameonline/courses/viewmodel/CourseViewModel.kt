/*
 * Loads course-related data for the UI through ApiRepository and publishes each request's state as
 * LiveData. Every request method follows the same path: it posts a loading Resource, runs the
 * repository call on the IO dispatcher with the token prefixed by "Bearer ", then switches to the
 * main thread to post a success Resource with the body or an error Resource with the response
 * message. Each request has its own LiveData, while loading and errorMessage are shared by all
 * requests. All failures go through onError.
 */
package com.alsanor.nameonline.courses.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseViewModel @Inject
constructor(var apiRepository: ApiRepository) : ViewModel() {

    // Holds only the most recently launched request; each request method overwrites it.
    private var job: Job? = null

    private val errorMessage = MutableLiveData<String>()

    internal val apiResponse = MutableLiveData<Resource<JsonObject>>()
    fun courseAPI(token: String) {
        apiResponse.postValue(Resource.loading(null))

        // If the call throws, exceptionHandler posts an error state to apiResponse as well as to
        // errorMessage.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val response = apiRepository.subjectAPI("Bearer " + token)
            withContext(Dispatchers.Main) {
                // The success branch posts whatever body() returns, even if that is null.
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: " + response.body())
                    apiResponse.postValue(Resource.success(response.body()))
                    // Set directly because this block runs on Main. The error branch clears
                    // loading through onError instead.
                    loading.value = false

                } else {
                    Log.e("courseAPI", "error: $response")
                    // The message keeps a trailing space: a response message "Not Found" becomes
                    // "Error : Not Found ".
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getCourseAPI(): LiveData<Resource<JsonObject>> {
        return apiResponse
    }

    internal val freeVideoResponse = MutableLiveData<Resource<JsonObject>>()

    internal val videoForSubjectIdResponse: SingleLiveEvent<Resource<JsonObject>> = SingleLiveEvent()

    // Used only by checkIfPaidOrFree. It touches no request LiveData, so an exception there leaves
    // checkIfPaidOrFree at its loading state.
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    // The same, and the failed request's own response also gets an error state.
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // If throwable.message is null, toString() gives the text "null" as the error message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }

    // Shared by all four requests, so the first one to finish sets it to false even while others
    // are still running.
    internal val loading = MutableLiveData<Boolean>()

    internal val checkIfPaidOrFree = MutableLiveData<Resource<JsonObject>>()

    fun freeVideoAPI(token: String) {
        freeVideoResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(freeVideoResponse)) {
            val response = apiRepository.freeVideoAPI("Bearer " + token)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: " + response.body())
                    freeVideoResponse.postValue(Resource.success(response.body()))
                    loading.value = false

                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    freeVideoResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getFreeVideoAPI(): LiveData<Resource<JsonObject>> {
        return freeVideoResponse
    }

    fun getVideoForSubjectId(token: String,subjectId:Int) {
        videoForSubjectIdResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(videoForSubjectIdResponse)) {
            val response = apiRepository.getVideoForSubjectId("Bearer " + token,subjectId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: " + response.body())
                    videoForSubjectIdResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    videoForSubjectIdResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getVideoForSubjectIdObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return videoForSubjectIdResponse
    }

    fun checkIfPaidOrFree(token:String) {
        checkIfPaidOrFree.postValue(Resource.loading(null))
        // Runs in a new standalone scope rather than viewModelScope, so clearing the ViewModel
        // does not cancel it by itself. Only the cancel in onCleared can, and only while this is
        // the latest request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiRepository.checkIfPaidOrFree("Bearer " + token)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: " + response.body())
                    checkIfPaidOrFree.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    checkIfPaidOrFree.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun checkIfPaidOrFreeObserver(): LiveData<Resource<JsonObject>> {
        return checkIfPaidOrFree
    }

    // Safe to call from any thread because both values are set with postValue.
    internal fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope coroutines are cancelled on clear anyway. This call matters only for the
        // last stored job, such as a pending checkIfPaidOrFree request.
        job?.cancel()
    }


}
