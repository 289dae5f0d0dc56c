/*
 * Sends a feedback text to the server with a bearer token and reports the outcome through
 * apiResponse: first a loading state, then either success carrying the JSON body or an error
 * carrying a message. The request runs on the IO dispatcher inside viewModelScope, and the result
 * is handled back on the main dispatcher. Anything thrown along the way is caught by
 * exceptionHandler. The job of the latest request is kept so that onCleared can cancel it.
 */
package com.alsanor.nameonline.profile.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SendFeedbackViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Only the most recent launch is kept here, so a second call to feedbackAPI overwrites the
     * reference to the first.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    /**
     * Exceptions thrown inside the launched coroutine, such as a failed request, go to onError and
     * as an error to apiResponse instead of crashing the app.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                onError("Exception handled: " + exception.localizedMessage)
                apiResponse.postValue(Resource.error(exception.message.toString(), null))
            }
        }

    internal val loading = MutableLiveData<Boolean>()
    internal val apiResponse = SingleLiveEvent<Resource<JsonObject>>()

    fun getFeedbackAPI(): SingleLiveEvent<Resource<JsonObject>> {
        return apiResponse
    }

    fun feedbackAPI(token: String, feedback: String) {

        // Posted before the launch, so observers see the loading state ahead of any success or
        // error that the coroutine posts.
        apiResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            // The token is sent with a "Bearer " prefix, and the call suspends off the main thread
            // because the coroutine runs on Dispatchers.IO.
            val response = apiRepository.feedbackPostAPI("Bearer $token", feedback)

            // Switching to Main is what allows loading.value to be set directly, since setValue
            // must run on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("feedbackAPI", "success: " + response.body())
                    apiResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("feedbackAPI", "error: " + response)
                    // onError also resets loading to false, so both branches leave loading
                    // cleared.
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }


    /**
     * Uses postValue rather than setValue, so it can be called from any thread, including the
     * exception handler's.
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
