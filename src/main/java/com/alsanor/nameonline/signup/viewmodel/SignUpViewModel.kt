/*
 * Runs the sign-up request on a background coroutine and publishes its progress and outcome as a
 * one-shot Resource event, which callers get from doSignUp. signUp first posts a loading state,
 * then calls the repository off the main thread and switches to the main dispatcher to post
 * success or error. Any Exception thrown along the way becomes an error event. onError also pushes
 * the message into a private error LiveData and clears the loading flag, and the last launched job
 * is cancelled when the ViewModel is cleared.
 */
package com.alsanor.nameonline.signup.viewmodel

import android.util.Log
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

class SignUpViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    /**
     * Holds only the most recently launched request; calling signUp again overwrites it, so
     * onCleared cancels just that one.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    internal val signUpResponse = SingleLiveEvent<Resource<JsonObject>>()

    /**
     * Reached only by throwables that escape the inner try/catch, since that block already catches
     * every Exception.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        onError("Exception handled: ${exception.localizedMessage}")
    }

    internal val loading = MutableLiveData<Boolean>()


    fun signUp(
        email: String,
        phone: String,
        username: String
    ) {
        // Posted before the launch so observers see LOADING ahead of any result; postValue can be
        // called from any thread.
        signUpResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.signUp(
                        email,
                    phone,
                    username,
                )
                // Switches to Main because loading.value, unlike postValue, must be assigned on
                // the main thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("signUp", "success: ${response.body()}")
                        signUpResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("signUp", "error: $response")
                        onError("Error : ${response.message()} ")
                        // On an unsuccessful response both the error LiveData and the event carry
                        // response.message(); here onError clears loading, while the success
                        // branch clears it directly.
                        signUpResponse.postValue(Resource.error(response.message(),null))
                    }
                }
            } catch (e: Exception) {
                Log.d("signUp", "signUp: ${e.message}")
                // A null exception message becomes the text "null" through toString().
                signUpResponse.postValue(Resource.error(e.message.toString(),null))
            }
        }
    }


    /**
     * Returns the same event object that signUp posts to, so observing it is the way to receive
     * sign-up results.
     */
    fun doSignUp(): SingleLiveEvent<Resource<JsonObject>> {
        return signUpResponse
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
