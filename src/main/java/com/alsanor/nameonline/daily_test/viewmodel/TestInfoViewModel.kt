/*
 * Fetches a test's info and its result answers from ApiRepository and publishes each as a Resource
 * on its own LiveData. Each request first posts a loading state, calls the repository on the IO
 * dispatcher, then switches to the main thread to post success or error. Failures, whether a
 * non-successful HTTP response or a thrown exception, also go through onError, which updates the
 * shared error and loading state.
 */
package com.alsanor.nameonline.daily_test.viewmodel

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

class TestInfoViewModel @Inject constructor(
    var apiRepository: ApiRepository
) :
    ViewModel() {
    private val errorMessage = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Holds only the most recently launched request, since both request methods overwrite it.
     */
    private var job: Job? = null
    /**
     * Exceptions thrown inside either launch, such as a failed repository call, go to onError
     * instead of crashing the app, and as an error on that launch's response LiveData.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // If the exception has no message, toString() on null gives the text "null" as the error
        // message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }
    private val apiResponse = MutableLiveData<Resource<JsonObject>>()
    private val testResultResponse = MutableLiveData<Resource<JsonObject>>()

    fun testInfoAPI(token: String, testId: Int) {
        // Posted before launching, so observers see the loading state before any result arrives.
        apiResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            // The raw token gets the bearer prefix here, so a token "abc" is sent as "Bearer abc".
            val response = apiRepository.getTestInfoAPI("Bearer $token", testId)
            // The main thread is needed because loading.value is set directly, and LiveData allows
            // setValue only on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("testListAPI", "success: ${response.body()}")
                    apiResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("testListAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Callers get a read-only view, so only this ViewModel can post to it.
     */
    fun getTestInfoObserver(): LiveData<Resource<JsonObject>> {
        return apiResponse
    }

    /**
     * Follows the same loading, IO call and main-thread result steps as testInfoAPI, for the
     * answers endpoint.
     */
    fun testResultAnswer(token: String, testId: Int) {
        testResultResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(testResultResponse)) {
            val response = apiRepository.getTestAnswer("Bearer $token", testId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("testListAPI", "success: ${response.body()}")
                    testResultResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("testListAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    testResultResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getTestResultAnswerObserver(): LiveData<Resource<JsonObject>> {
        return testResultResponse
    }

    /**
     * Shared by both non-successful responses and the exception handler, so any failure clears
     * loading.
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
