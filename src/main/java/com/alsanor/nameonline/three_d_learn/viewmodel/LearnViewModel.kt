/*
 * Runs a login request on a background coroutine and publishes its progress through LiveData.
 * learnAPI first posts a loading Resource, then calls the repository's login with the phone
 * number. On the main thread it posts either success with the response body or error with the HTTP
 * message. Observers read the result through doLearnAPI, thrown exceptions go through the handler
 * to onError, and onCleared cancels the stored job.
 */
package com.alsanor.nameonline.three_d_learn.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class LearnViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel()
{

    private val errorMessage             = MutableLiveData<String>()
    internal val loginResponse           = MutableLiveData<Resource<JsonObject>>()
    // coroutine job
    private var job: Job? = null
    internal val loading            = MutableLiveData<Boolean>()


    fun learnAPI(email:String,phone:String): Unit
    {
        // This is posted before the launch so observers see the loading state before any response
        // can arrive.
        loginResponse.postValue(Resource.loading(null))
        // The job is kept so onCleared can cancel it. A second call replaces the reference, so
        // only the newest job is held here.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response: Response<JsonObject> = apiRepository.login(phone)
            // Running on Main lets loading.value be assigned directly, while the postValue calls
            // still queue their updates.
            withContext(Dispatchers.Main) {
                // isSuccessful holds only for 2xx codes. Any other code takes the error branch,
                // where onError also clears loading.
                if (response.isSuccessful)
                {
                    Log.d("learnAPI", "success: ${response.body()}")
                    loginResponse.postValue(Resource.success(response.body()))
                    loading.value=false
                }
                else
                {
                    Log.e("learnAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    loginResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }

    }

    fun doLearnAPI(): LiveData<Resource<JsonObject>> = loginResponse

    internal fun onError(message: String) {

        errorMessage.postValue(message)
        loading.postValue(false)
    }


    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    /**
     * Any exception thrown inside the launched coroutine ends up here. In that case loginResponse
     * keeps its loading state, and only errorMessage and loading change.
     */
    private val exceptionHandler = object:AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler{
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

}
