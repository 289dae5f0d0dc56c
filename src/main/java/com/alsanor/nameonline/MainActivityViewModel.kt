/*
 * Sends the device's Firebase messaging token to the backend and reports the result through
 * firebaseTokenResponse as a Resource. That value is loading first, then success with the response
 * body or error with a message. The request runs on the IO dispatcher inside viewModelScope.
 * Failures reach observers through the try/catch, and the exception handler routes uncaught
 * throwables to onError. onCleared cancels the stored job.
 */
package com.alsanor.nameonline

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

class MainActivityViewModel @Inject constructor(var apiRepository : ApiRepository) : ViewModel()
{
    /**
     * Only the most recent launch is kept here.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    internal val loading = MutableLiveData<Boolean>()
    internal val firebaseTokenResponse = SingleLiveEvent<Resource<JsonObject>>()

    /**
     * Reports throwables that escape the coroutine through errorMessage and loading.
     */
    private val exceptionHandler = CoroutineExceptionHandler() { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    fun sendFirebaseToken(token : String, firebaseToken : String)
    {
        // Posted before the launch, so observers see the loading state before any result.
        firebaseTokenResponse.postValue(Resource.loading(null))

        // Runs on IO in viewModelScope, so clearing the view model cancels it.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            try
            {
                val jsonObject = JsonObject()
                // The request body is {"fcmToken": firebaseToken}.
                jsonObject.addProperty("fcmToken", firebaseToken)

                // With token "abc", for example, the header value is "Bearer abc".
                val response = apiRepository.sendFirebaseToken("Bearer $token", jsonObject)

                // Switches to the main thread because loading.value uses setValue, which must be
                // called there.
                withContext(Dispatchers.Main)
                {
                    if (response.isSuccessful)
                    {
                        firebaseTokenResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    }
                    else
                    {
                        // onError posts the message and sets loading to false; the error Resource
                        // then carries the same HTTP message.
                        onError("Error : ${response.message()} ")
                        firebaseTokenResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            }
            catch (e : Exception)
            {
                // Any exception, such as a network failure, becomes an error Resource; a null
                // message turns into the text "null".
                firebaseTokenResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }

    }

    /**
     * Returns the same instance each time, so every observer watches one stream.
     */
    fun doSendFirebaseTokenObserver(): SingleLiveEvent<Resource<JsonObject>>
    {
        return firebaseTokenResponse
    }

    private fun onError(message: String)
    {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared()
    {
        super.onCleared()
        job?.cancel()
    }
}
