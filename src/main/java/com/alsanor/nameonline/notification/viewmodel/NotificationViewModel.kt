/*
 * Requests notification data for a bearer token and exposes the outcome as LiveData of Resource
 * states. notificationAPI first posts a loading state, then calls the repository's homeAPI on the
 * IO dispatcher. It switches to Main to post either success with the response body or an error
 * with the response message. Anything thrown during the call goes through exceptionHandler and
 * onError to the same error state. errorMessage and loading are private and only written here, and
 * onCleared cancels the last launched job.
 */
package com.alsanor.nameonline.notification.viewmodel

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

class NotificationViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    private var job: Job? = null

    private val errorMessage: MutableLiveData<String> = MutableLiveData()
    private val apiResponse = MutableLiveData<Resource<JsonObject>>()

    /**
     * Failures thrown by homeAPI end up here instead of crashing. They set errorMessage, clear
     * loading and post an error on apiResponse.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        apiResponse.postValue(Resource.error(throwable.message.toString(), null))
    }

    private val loading = MutableLiveData<Boolean>()

    fun notificationAPI(token: String) {
        // Observers get the loading state before the request starts, so a UI can show progress
        // while the IO coroutine runs.
        apiResponse.postValue(Resource.loading(null))

        // The coroutine runs in viewModelScope, which cancels it when the view model is cleared.
        // job holds only the most recent launch.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The raw token is passed with a "Bearer " prefix, so callers must not add the prefix
            // themselves.
            val response = apiRepository.homeAPI("Bearer $token")
            // On Main, loading can be set with value directly; postValue would also work but would
            // be delivered later.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("notificationAPI", "success: ${response.body()}")
                    apiResponse.postValue(Resource.success(response.body()))
                    // The success path clears loading but leaves errorMessage holding any earlier
                    // error text.
                    loading.value = false
                } else {
                    Log.e("notificationAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getNotificationAPI(): LiveData<Resource<JsonObject>> {
        return apiResponse
    }

    /**
     * postValue is used so this can run both from the exception handler on the IO thread and from
     * the Main block.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // A null job, meaning notificationAPI was never called, is skipped by the safe call.
        job?.cancel()
    }
}
