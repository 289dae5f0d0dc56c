/*
 * Loads the subscription plan list and sends Khalti, eSewa and payment-gateway requests through
 * ApiRepository, publishing each result as a Resource on its own observable field. Every request
 * method follows the same path: it posts a loading Resource, calls the repository on the IO
 * dispatcher, then switches to Main to post either a success or an error Resource. The paired
 * observer methods hand those same fields to the UI. The request methods share job, loading and
 * the error path through onError.
 */
package com.alsanor.nameonline.subscription.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.subscription.response.keys.ResponseGatewayKey
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Holds only the most recently started request; every launch below overwrites it, so onCleared
     * cancels just that last one.
     */
    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()
    internal val apiResponse = MutableLiveData<Resource<JsonObject>>()
    internal val payKhaltiResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val payEsewaResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val paymentGatewayResponse = MutableLiveData<Resource<ResponseGatewayKey>>()
    /**
     * Receives throwables the catch blocks below do not take, which are those not of type
     * Exception, and reports them through onError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    /**
     * Set to false on success and by onError; nothing in this class sets it to true.
     */
    internal val loading = MutableLiveData<Boolean>()


    fun subscriptionPlan(token: String) {
        // postValue works from any thread, so callers need not be on Main; observers first see a
        // loading Resource with no data.
        apiResponse.postValue(Resource.loading(null))

        // Runs in viewModelScope, so clearing the ViewModel cancels it.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                // The token gets the Bearer prefix, e.g. "abc" becomes the header value "Bearer
                // abc".
                val response = apiRepository.subscriptionPlanAPI(
                    "Bearer $token"
                )

                // Switching to Main is what allows loading.value to be assigned directly; setting
                // a LiveData value off the main thread throws.
                withContext(Dispatchers.Main){
                    if (response.isSuccessful) {
                        // body() can be null even on a successful response, in which case the
                        // success Resource carries null.
                        apiResponse.postValue(
                            Resource.success(
                                response.body()
                            )
                        )
                        loading.value = false
                    } else {
                        // A non-2xx response posts a message and clears loading via onError, then
                        // marks the result as an error.
                        onError("Error : ${response.message()} ")
                        apiResponse.postValue(
                            Resource.error(response.message(), null)
                        )
                    }
                }

            } catch (e: Exception) {
                // Network or parsing failures land here; a null message becomes the text "null".
                // Unlike the non-2xx path, this does not call onError, so loading and errorMessage
                // are left unchanged.
                apiResponse.postValue(Resource.error(e.message.toString(), null))

            }

        }
    }

    fun doPlanObserver(): LiveData<Resource<JsonObject>> {
        return apiResponse
    }


    fun payKhalti(token: String, jsonObject: JsonObject) {
        payKhaltiResponse.postValue(Resource.loading(null))

        // Unlike subscriptionPlan, this uses a new CoroutineScope rather than viewModelScope, so
        // clearing the ViewModel stops this request only if it is the one still held in job.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.setPaymentKhalti(
                    "Bearer $token",jsonObject
                )

                withContext(Dispatchers.Main){
                    if (response.isSuccessful) {
                        payKhaltiResponse.postValue(
                            Resource.success(
                                response.body()
                            )
                        )
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        payKhaltiResponse.postValue(
                            Resource.error(response.message(), null)
                        )
                    }
                }

            } catch (e: Exception) {
                payKhaltiResponse.postValue(Resource.error(e.message.toString(), null))

            }

        }
    }

    fun khaltiObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return payKhaltiResponse
    }

    /**
     * rid is passed unchanged as the second argument of the repository call.
     */
    fun payEsewa(token: String, rid: String) {
        payEsewaResponse.postValue(Resource.loading(null))

        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.setPaymentEsewa(
                    "Bearer $token", rid
                )

                withContext(Dispatchers.Main){
                    if (response.isSuccessful) {
                        payEsewaResponse.postValue(
                            Resource.success(
                                response.body()
                            )
                        )
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        payEsewaResponse.postValue(
                            Resource.error(response.message(), null)
                        )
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


    /**
     * fullUrl goes to the repository as is, and no Bearer token is added here, unlike the other
     * requests.
     */
    fun getPaymentGatewayResponse(fullUrl: String) {
        paymentGatewayResponse.postValue(Resource.loading(null))

        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            try {
                val response = apiRepository.getPaymentGateway(
                    fullUrl
                )


                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        paymentGatewayResponse.postValue(
                            Resource.success(
                                response.body()
                            )
                        )
                        loading.value = false
                    } else {
                        onError("Error : ${response.message()} ")
                        paymentGatewayResponse.postValue(
                            Resource.error(response.message(), null)
                        )
                    }
                }

            } catch (e: Exception) {
                paymentGatewayResponse.postValue(Resource.error(e.message.toString(), null))

            }

        }
    }

    /**
     * Returns the mutable field typed as LiveData, so callers cannot post to it through this
     * reference.
     */
    fun paymentGatewayObserver(): LiveData<Resource<ResponseGatewayKey>> {
        return paymentGatewayResponse
    }


    /**
     * The only writer of errorMessage; postValue lets it be called from the IO coroutines and the
     * exception handler alike.
     */
    internal fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Does nothing when no request has been started, since job is then null.
        job?.cancel()
    }
}
