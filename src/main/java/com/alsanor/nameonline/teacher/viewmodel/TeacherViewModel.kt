/*
 * Fetches one page of teachers from the API and publishes the outcome as a Resource on
 * teacherResponse, which the screen reads through getTeacherAPI. teacherAPI first posts a loading
 * state, then runs the request on the IO dispatcher and switches to Main to post success or error.
 * Thrown exceptions skip that and go to exceptionHandler instead. Every error path also posts a
 * message to errorMessage and sets loading to false through onError.
 */
package com.alsanor.nameonline.teacher.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.util.Log
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeacherViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel() {

    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    private val teacherResponse = MutableLiveData<Resource<JsonObject>>()

    fun teacherAPI(token: String, offset: Int, limit: Int) {
        teacherResponse.postValue(Resource.loading(null))
        // Only the latest job is kept; viewModelScope cancels every request when the view model
        // is cleared.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The repository takes limit before offset, the reverse of this method's parameters;
            // the Bearer prefix is added to the token here.
            val response = apiRepository.teacherAPI("Bearer $token", limit, offset)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("teacherAPI", "success: ${response.body()}")
                    teacherResponse.postValue(Resource.success(response.body()))
                    // On success loading is assigned directly with value, which is allowed because
                    // this block runs on Main.
                    loading.value = false
                } else {
                    Log.e("teacherAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    teacherResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getTeacherAPI(): LiveData<Resource<JsonObject>> {
        return teacherResponse
    }

    /**
     * Catches exceptions thrown by the request, such as network failures, and reports them through
     * onError and as an error on teacherResponse. It is set at construction, before teacherAPI
     * can run.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // If the throwable has no message, toString on the null gives the text "null".
        teacherResponse.postValue(Resource.error(throwable.message.toString(), null))
    }

    /**
     * No line here sets it to true; success assigns false and onError posts false.
     */
    val loading = MutableLiveData<Boolean>()

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
