/*
 * Runs network requests for a test list, two payment submissions and a payment gateway key lookup,
 * and publishes each result as a Resource on its own one-shot event stream for the screen to
 * observe. Every request first posts a loading Resource, then calls the repository off the main
 * thread, switches to Main and posts either success with the response body or an error with the
 * response message. Failures also go through onError, which posts a message and sets loading to
 * false. All launches share one exception handler and write into the same job field.
 */
package com.alsanor.nameonline.daily_test.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.subscription.response.keys.ResponseGatewayKey
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built by injection with the repository that performs every HTTP call; each request method pairs
 * with an observer getter that returns its event stream.
 */
class TestViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    private val errorMessage = MutableLiveData<String>()
    /**
     * Reassigned by every request, so it only holds the most recently launched coroutine;
     * onCleared cancels that one.
     */
    private var job: Job? = null

    internal val apiResponse = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * The token is sent as "Bearer <token>", and type is "all" unless the caller passes another
     * value.
     */
    fun testListAPI(token: String, type: String = "all") {
        // Posted before the launch, so observers get the loading state ahead of any success or
        // error for this call.
        apiResponse.postValue(Resource.loading(null))
        // Exceptions thrown here are not caught locally, so they reach exceptionHandler, which
        // posts them to errorMessage and loading, and as an error on apiResponse.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = apiRepository.getTestListAPI("Bearer $token", type)
            // Main is needed because loading.value is assigned directly below, and LiveData's
            // setValue must run on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("testListAPI", "success: ${response.body()}")
                    // The body can be null, in which case success carries null data.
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

    fun getTestListObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return apiResponse
    }



    internal val payKhaltiResponse = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * The try/catch catches any Exception from the call, so an error here reaches
     * payKhaltiResponse rather than the shared handler.
     */
    fun payKhalti(authToken: String, token: String, amount: Int, testId: Int) {
        payKhaltiResponse.postValue(Resource.loading(null))
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.setPaymentKhalti("Bearer $authToken", token, amount, testId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        payKhaltiResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        payKhaltiResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // This path skips onError, so loading and errorMessage stay unchanged; a null
                // message becomes the text "null".
                payKhaltiResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun khaltiObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return payKhaltiResponse
    }

    internal val payEsewaResponse = SingleLiveEvent<Resource<JsonObject>>()
    /**
     * Follows the same steps as payKhalti, sending rid and testId with the bearer token and
     * reporting on payEsewaResponse.
     */
    fun payEsewa(token: String, rid: String, testId: Int) {
        payEsewaResponse.postValue(Resource.loading(null))
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.setPaymentEsewa("Bearer $token", rid, testId)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        payEsewaResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        payEsewaResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                payEsewaResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun esewaObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return payEsewaResponse
    }

    internal val paymentGatewayResponse = SingleLiveEvent<Resource<ResponseGatewayKey>>()
    /**
     * Calls the given full URL without an auth header and expects a ResponseGatewayKey body.
     */
    fun getPaymentGatewayResponse(fullUrl: String) {
        paymentGatewayResponse.postValue(Resource.loading(null))
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.getPaymentGateway(fullUrl)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        paymentGatewayResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        paymentGatewayResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: java.lang.Exception) {
                paymentGatewayResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }
    fun paymentGatewayObserver(): SingleLiveEvent<Resource<ResponseGatewayKey>> {
        return paymentGatewayResponse
    }


    /**
     * Keyed by CoroutineExceptionHandler so launch finds it in the context. It handles whatever a
     * launched coroutine throws and does not catch itself; only testListAPI's launch leaves its
     * exceptions uncaught, so the error goes to apiResponse.
     */
    private val exceptionHandler = object: AbstractCoroutineContextElement
        (CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // This can run on a background thread, which is why both writes use postValue.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
            apiResponse.postValue(Resource.error(exception.message.toString(), null))
        }
    }

    /**
     * Every assignment to it in this class is false: setValue after success on Main, and postValue
     * from onError.
     */
    internal val loading = MutableLiveData<Boolean>()

    /**
     * Both writes use postValue, so this can be called from any thread; it is called on Main after
     * non-successful responses and from the exception handler.
     */
    internal fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * viewModelScope launches are cancelled by the ViewModel itself when it is cleared; this call
     * also cancels the last job, even when it runs on a standalone CoroutineScope.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
