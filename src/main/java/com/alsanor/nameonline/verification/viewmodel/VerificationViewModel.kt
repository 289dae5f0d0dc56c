/*
 * Sends phone verification, token access, login and sign-up requests through ApiRepository and
 * reports each outcome as a Resource on a SingleLiveEvent of its own. Each request method first
 * posts a loading Resource, then runs the repository call on Dispatchers.IO, switches to the main
 * thread and posts either a success Resource holding the JSON body or an error Resource.
 * Exceptions thrown inside a request are caught locally and posted as errors. The shared
 * exceptionHandler sends anything that still escapes to onError. All four requests share the job
 * field and the loading and errorMessage LiveData.
 */
package com.alsanor.nameonline.verification.viewmodel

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
import org.json.JSONObject

class VerificationViewModel @Inject
constructor(
        var apiRepository: ApiRepository
) : ViewModel() {
    // Holds only the most recently launched request; a new call overwrites it without cancelling
    // the previous one.
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    val verifyResponse = SingleLiveEvent<Resource<JsonObject>>()
    val loginResponse = SingleLiveEvent<Resource<JsonObject>>()
    val signUpResponse = SingleLiveEvent<Resource<JsonObject>>()
    // This context element is added to every launch here and turns an uncaught Throwable into an
    // onError message, which also sets loading to false.
    private val exceptionHandler: CoroutineExceptionHandler =
            object : CoroutineExceptionHandler,
                    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    onError("Exception handled: ${exception.localizedMessage}")
                }
            }

    // The shown code only ever sets this to false: directly on success paths, and through onError
    // on most failures.
    val loading = MutableLiveData<Boolean>()
    val accessResponse = SingleLiveEvent<Resource<JsonObject>>()

    fun verifyAPI(code: String,phone:String) {
        // The loading state is posted before the coroutine starts, so observers see it even if the
        // request fails at once.
        verifyResponse.postValue(Resource.loading(null))
        // Each call replaces job; clearing the ViewModel cancels every request in viewModelScope.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.verify(code,phone)
                // Setting loading.value requires the main thread, hence the switch back from IO
                // before touching it.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("verifyAPI", "success: " + response.body())
                        verifyResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("verifyAPI", "error: $response")
                        onError("Error : ${response.message()} ")
                        verifyResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // When the exception has no message, calling toString on the null message gives
                // the text "null" as the error.
                verifyResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    // Returns the same instance as the public field, so observing either one is equivalent.
    fun doVerifyAPI(): SingleLiveEvent<Resource<JsonObject>> {
        return verifyResponse
    }

    fun access(token: String) {
        accessResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.access(token)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("testresponse", "login: " + response.body())
                        accessResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("testresponse", "error: $response")
                        onError("Error : ${response.message()} ")
                        accessResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                accessResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    // Returns the same accessResponse instance that access() posts to.
    fun acessObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return accessResponse
    }


    // Uses postValue for both fields, so it can be called from the IO dispatcher or the main
    // thread; both values reach observers later, on the main thread.
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the request currently held in job.
        job?.cancel()
    }

    // Unlike the other requests, a failed login posts the server's JSON message instead of the
    // HTTP status message. It also skips onError, so loading and errorMessage stay unchanged.
    fun login(phone: String) {
        loginResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.login(phone)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("testresponse", "login: " + response.body())
                        loginResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("testresponse", "error: $response")
                        try {
                            // Expects an error body with a "message" key. An unparsable body or a
                            // missing key throws, and the catch below then posts that exception's
                            // message instead.
                            val jObjError = JSONObject(response.errorBody()?.string())
                            loginResponse.postValue(
                                Resource.error(
                                    jObjError.getString("message"),
                                    null
                                )
                            )
                        } catch (e: Exception) {
                            loginResponse.postValue(Resource.error(e.message.toString(), null))
                        }
                    }
                }
            } catch (e: Exception) {
                loginResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    // Follows the same flow as verifyAPI, posting to signUpResponse and reporting the HTTP status
    // message when the request fails.
    fun signUp(email: String, phone: String, username: String) {
        signUpResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.signUp(email, phone, username)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("signUp", "success: " + response.body())
                        signUpResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("signUp", "error: $response")
                        onError("Error : ${response.message()} ")
                        signUpResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the repository call are logged before being posted as an error
                // Resource.
                Log.d("signUp", "signUp: " + e.message)
                signUpResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }
}
