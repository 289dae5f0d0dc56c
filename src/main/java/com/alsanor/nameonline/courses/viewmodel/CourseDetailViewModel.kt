/*
 * Fetches a subject's practice questions, a subject's units, a unit's chapters and a single video
 * through ApiRepository, and publishes each result as a Resource on its own LiveData. Each request
 * first posts a loading state and runs the call on the IO dispatcher. It then switches to Main to
 * post success or error. If the request throws, exceptionHandler marks the same LiveData as error.
 * Every failure also goes through onError, which updates errorMessage and loading. All four
 * requests write into the one job field, which onCleared cancels.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseDetailViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {
    /**
     * Each request method overwrites this, so it holds only the latest launch; earlier launches
     * still belong to viewModelScope.
     */
    private var job: Job? = null

    /**
     * Written only by onError, with the failure text.
     */
    private val errorMessage = MutableLiveData<String>()

    internal val apiResponse = MutableLiveData<Resource<JsonObject?>>()
    internal val chapterResponse = MutableLiveData<Resource<JsonObject?>>()
    /**
     * The only result held in a SingleLiveEvent rather than a MutableLiveData;
     * doQuestionAllObserver returns it.
     */
    internal val apiResponseModel = SingleLiveEvent<Resource<JsonObject?>>()

    /**
     * Runs on the IO thread when a launched request throws, so the failure reaches errorMessage
     * and loading instead of crashing, and the request's own response gets an error state.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // If the throwable has no message, toString on the null gives the text "null" as the error
        // message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }

    /**
     * Nothing here sets this to true; success paths set it false with value on Main, and onError
     * posts false.
     */
    internal val loading = MutableLiveData<Boolean>()

    fun practiceQuestionSubject(token: String, subject: Int) {
        // Posted before the launch, so observers get the loading state before the result, which is
        // also posted.
        apiResponseModel.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponseModel)) {
            // The caller passes the bare token; "abc" is sent as "Bearer abc".
            val response = apiRepository.getPracticeQuestionSubject("Bearer $token", subject)
            // The switch to Main is needed because loading.value is a setValue call, which
            // LiveData allows only on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("practice", "success: ${response.body()}")
                    apiResponseModel.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("practice", "error: $response")
                    onError("Error : ${response.message()} ")
                    // Unlike the success branch, loading is cleared here through onError's
                    // postValue.
                    apiResponseModel.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }


    fun doQuestionAllObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return this.apiResponseModel
    }

    fun unitAPI(token: String, subjectId: Int) {
        apiResponse.postValue(Resource.loading(null))
        // The handler is built for apiResponse, so a thrown exception marks this request's own
        // LiveData as error.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val response = apiRepository.unitAPI("Bearer $token", subjectId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    apiResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getUnitAPI(): LiveData<Resource<JsonObject?>> {
        return this.apiResponse
    }

    fun chapterAPI(token: String, unitID: Int) {
        chapterResponse.postValue(Resource.loading(null))
        // Same loading, IO call, then Main flow as unitAPI, but results go to chapterResponse.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(chapterResponse)) {
            val response = apiRepository.chapterAPI("Bearer $token", unitID)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    chapterResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    chapterResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getChapterAPI(): LiveData<Resource<JsonObject?>> {
        return this.chapterResponse
    }

    fun videoAPI(token: String, videoId: Int) {
        videoResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(videoResponse)) {
            // Results go to videoResponse, declared further down; property initializers run at
            // construction, so it exists before any call.
            val response = apiRepository.getSingleVideoById("Bearer $token", videoId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    videoResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    videoResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }


    fun getVideoObserver(): LiveData<Resource<JsonObject?>> {
        return this.videoResponse
    }

    private val videoResponse = MutableLiveData<Resource<JsonObject?>>()

    /**
     * postValue makes this callable from any thread, including the IO-thread exception handler.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the last launched request; other launches end when viewModelScope is cancelled on
        // clear.
        job?.cancel()
    }

}
