/*
 * Runs the login request for a phone number and reports the outcome as a Resource through one
 * event object. login posts a loading resource, launches on the IO dispatcher, then switches to
 * the main thread to post success with the body, or error with the server's message. doLogin hands
 * out that same object so the screen can observe it. Exceptions that escape the try go to
 * exceptionHandler, which writes errorMessage and loading instead.
 */
package com.alsanor.nameonline.login.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    var apiRepository: ApiRepository
) :ViewModel(){

    var job: Job? = null

    val errorMessage = MutableLiveData<String>()
    private val loginResponse = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * Runs off the main thread, so onError uses postValue.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->

        onError("Exception handled: ${throwable.localizedMessage}")
    }

    val loading = MutableLiveData<Boolean>()
    fun login(phone: String) {
        loginResponse.postValue(Resource.loading(null))
        // Each call replaces job; clearing the view model cancels every request in viewModelScope.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.login(phone)
                // The main thread is needed because loading.value uses setValue, which LiveData
                // allows only on the main thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("testresponse", "login: ${response.body()}")
                        loginResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    }else {
                        Log.e("testresponse", "error: $response",)
                        try {
                            // Expects the error body to be a JSON object with a message string;
                            // anything else throws, and the catch below posts the exception's
                            // text.
                            val jObjError = JSONObject(response.errorBody()?.string())
                            loginResponse.postValue(Resource.error(jObjError.getString("message"),null))
                        }catch (e: Exception){
                            loginResponse.postValue(Resource.error(e.message.toString(),null))
                        }

                    }
                }
            }catch (e: Exception){
                // Network and other failures from apiRepository.login also end as an error
                // resource carrying the exception's message.
                loginResponse.postValue(Resource.error(e.message.toString(),null))

            }

        }

    }

    fun doLogin(): SingleLiveEvent<Resource<JsonObject>> {
        return loginResponse

    }


    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)

    }


    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
