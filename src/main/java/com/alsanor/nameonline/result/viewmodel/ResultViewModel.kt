/*
 * Fetches a test's result and the user's rank through ApiRepository and exposes each as LiveData
 * of Resource<JsonObject>. Each request first posts a loading Resource, runs the repository call
 * on Dispatchers.IO in viewModelScope, then switches to the main thread to post success or error
 * to its own LiveData. HTTP error responses and thrown exceptions both go through onError, which
 * posts a message and clears loading. Both requests share the job field and the loading flag, so
 * loading reflects whichever request finished last.
 */
package com.alsanor.nameonline.result.viewmodel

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

class ResultViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {
    /**
     * Holds only the most recently launched request; each call overwrites it, and onCleared
     * cancels that one. Earlier ones end with viewModelScope.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    /**
     * Filled only by resultAPI and read through getResultAPI; it moves from loading to success or
     * error.
     */
    internal val apiResponse = MutableLiveData<Resource<JsonObject>>()
    /**
     * Filled only by myRankApi and read through rankResponseObserve, with the same loading then
     * success or error sequence.
     */
    internal val myRankResponse = MutableLiveData<Resource<JsonObject>>()

    /**
     * Exceptions thrown by either repository call land here, so errorMessage and loading update
     * and that call's Resource becomes an error.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { _, exception ->
        onError("Exception handled: ${exception.localizedMessage}")
        response.postValue(Resource.error(exception.message.toString(), null))
    }

    /**
     * Set false on success and by onError; no code in this class sets it true.
     */
    internal val loading = MutableLiveData<Boolean>()

    fun resultAPI(token: String, testId: Int) {
        // Posted before the launch so observers see loading while the call runs.
        apiResponse.postValue(Resource.loading(null))
        // The handler is bound to apiResponse, so a thrown exception turns this request's Resource
        // into an error and leaves myRankResponse untouched.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val response =
                apiRepository.getTestResultAPI("Bearer " + token, testId)
            // Needed because loading.value may only be assigned on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("resultAPI", "success: " + response.body())
                    apiResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("resultAPI", "error: " + response)
                    onError("Error : ${response.message()} ")
                    // A non-successful response sends response.message() with null data; the body
                    // is not read.
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }

    }

    fun getResultAPI(): LiveData<Resource<JsonObject>> {

        return apiResponse
    }

    fun myRankApi(token: String, testId: Int) {
        myRankResponse.postValue(Resource.loading(null))
        // Same flow as resultAPI, with the handler bound to myRankResponse instead.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(myRankResponse)) {
            val response =
                apiRepository.getTestRank("Bearer " + token, testId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("resultAPI", "success: " + response.body())
                    myRankResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("resultAPI", "error: " + response)
                    onError("Error : ${response.message()} ")
                    myRankResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }

    }

    fun rankResponseObserve(): LiveData<Resource<JsonObject>> {

        return myRankResponse
    }


    /**
     * Called from both the non-successful branch and exceptionHandler; postValue lets it run from
     * any thread.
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
