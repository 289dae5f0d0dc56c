/*
 * Fetches a test's questions and submits a test's answers through the repository on an IO
 * coroutine. Each call reports its progress as a Resource on its own single-delivery event:
 * loading first, then either success with the JSON body or error with a message. Both calls store
 * their coroutine in one shared job field, which is cancelled when the ViewModel is cleared.
 * Failed responses also go through onError, which records the message and sets loading to false.
 */
package com.alsanor.nameonline.daily_test.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.daily_test.model.TestRequest
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestQuestionViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    /**
     * Holds only the most recently launched call, because each API method overwrites it.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    internal val apiResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val submitResponse = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * Receives throwables not caught inside the launched blocks and reports them through onError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }
    internal val loading = MutableLiveData<Boolean>()

    fun testQuestionAPI(token: String, testId: Int) {
        // Posted before the launch so observers get the loading state ahead of any result.
        apiResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {

                // The raw token is sent with a "Bearer " prefix, so callers pass it without one.
                val response =
                    apiRepository.getTestQuestionAPI(token = "Bearer ${token}", testId = testId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("testListAPI", "success: ${response.body()}")
                        apiResponse.postValue(Resource.success(response.body()))
                        // Assigned directly because this runs on Main. The error branch turns
                        // loading off through onError instead.
                        loading.value = false
                    } else {
                        Log.e("testListAPI", "error: ${response}")
                        onError("Error : ${response.message()} ")
                        apiResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // Posts from the IO thread, which postValue allows. This path does not call
                // onError, so loading is left unchanged.
                apiResponse.postValue(Resource.error(e.message.toString(), null))
            }

        }
    }

    fun getQuestionObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return apiResponse
    }

    fun submitTestAPI(token: String, testRequest: TestRequest) {
        submitResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {

                val response =
                    apiRepository.submitTestAPI(token = "Bearer ${token}", testRequest = testRequest)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("testListAPI", "success: ${response.body()}")
                        submitResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("testListAPI", "error: ${response}")
                        onError("Error : ${response.message()} ")
                        submitResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // Unlike testQuestionAPI, the exception result here is posted from the Main
                // context.
                withContext(Dispatchers.Main) {
                    submitResponse.postValue(Resource.error(e.message.toString(), null))
                }
            }

        }
    }

    fun getSubmitObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return submitResponse
    }

    /**
     * Uses postValue for both values, so it may be called from any thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the latest call stored in job.
        job?.cancel()
    }

}
