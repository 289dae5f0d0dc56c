/*
 * Runs the home screen's server requests and publishes each result as a Resource through its own
 * LiveData. Every request method follows one path: it posts a loading Resource, launches a
 * coroutine on the IO dispatcher that calls ApiRepository with the token prefixed by "Bearer ",
 * then switches to Main to post either a success carrying the JSON body or an error carrying the
 * HTTP message. Failures also reach the shared errorMessage and loading fields through onError,
 * and thrown exceptions are routed there by a CoroutineExceptionHandler. All requests write the
 * single job field, so it only ever refers to the latest launch.
 */
package com.alsanor.nameonline.home.viewmodel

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel() {

    //Job
    private var job: Job? = null

    //Loading
    val loading: MutableLiveData<Boolean> = MutableLiveData()

    //Error Message
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    //Response LiveData.
    internal val homeResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    internal val subjectResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    internal val announcementResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    internal val teacherResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    /**
     * Receives test list results for whatever type testListAPI is given, not only the default
     * "daily".
     */
    internal val dailyResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    internal val checkIfPaidOrFree: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    internal val freeVideoResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()

    //Free Video API
    fun freeVideoAPI(token:String) {
        // This is posted before the launch. If the result is posted before the main thread
        // delivers it, observers may see only the result, because postValue keeps just the latest
        // pending value.
        freeVideoResponse.postValue(Resource.loading(null))
        // The handler built from freeVideoResponse turns an exception from the call into an error
        // Resource on this same LiveData, in addition to the shared errorMessage.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(freeVideoResponse)) {
            val response = apiRepository.freeVideoAPI("Bearer $token")
            // Main is needed because loading.value below is a direct set, which LiveData allows
            // only on the main thread; the postValue calls would work from any thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    // A successful response with no body gives a null body(), and the success
                    // Resource then carries null.
                    freeVideoResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    freeVideoResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Observers get the field typed as read-only LiveData, so they cannot post to it through this
     * getter.
     */
    fun getFreeVideoAPI(): LiveData<Resource<JsonObject>> = freeVideoResponse

    //Check Paid Or Free API
    fun checkIfPaidOrFree(token : String){
        checkIfPaidOrFree.postValue(Resource.loading(null))
        // This uses a new CoroutineScope not tied to the ViewModel and the plain exceptionHandler
        // property. An exception here therefore posts only errorMessage and loading=false, and
        // checkIfPaidOrFree stays at the loading Resource.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiRepository.checkIfPaidOrFree("Bearer $token")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    checkIfPaidOrFree.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    checkIfPaidOrFree.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    //Check Paid Or Free Observer
    fun checkIfPaidOrFreeObserver(): LiveData<Resource<JsonObject>> = checkIfPaidOrFree

    //Get Job
    fun getJob(): Job? {
        return job
    }

    //Set Job
    fun setJob(job: Job?) {
        // onCleared cancels whatever Job is stored here, so a Job passed in replaces the latest
        // request's Job as the one cancelled.
        this.job = job
    }

    //Handle Exception
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    // The same, and the failed request's own response also gets an error state.
    fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // When throwable.message is null, toString() gives the text "null", and that becomes the
        // error Resource's message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }

    //HOME API
    fun homeAPI(token:String) {
        homeResponse.postValue(Resource.loading(null))
        // This follows the same flow as freeVideoAPI, with homeResponse as both the result target
        // and the target for exceptions.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(homeResponse)) {
            val response = apiRepository.homeAPI("Bearer $token")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("homeAPI", "success: ${response.body()}")
                    homeResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("homeAPI", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    homeResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getHomeAPI(): LiveData<Resource<JsonObject>> = homeResponse

    //Subject API
    fun subjectAPI(token: String){
        subjectResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(subjectResponse)) {
            val response = apiRepository.subjectAPI("Bearer $token")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("subjectResponse", "success: ${response.body()}")
                    subjectResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("subjectResponse", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    subjectResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getSubjectAPI() : LiveData<Resource<JsonObject>> = subjectResponse

    //Announcement API
    fun announcementAPI(token: String){
        announcementResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(announcementResponse)) {
            // This catch takes any exception first, so exceptionHandler is never reached; it
            // reports the failure the same way.
            try {
                val response = apiRepository.announcementAPI("Bearer $token",1)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("announcementAPI", "success: ${response.body()}")
                        announcementResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("announcementAPI", "error: ${response.toString()}")
                        onError("Error : ${response.message()} ")
                        announcementResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                // This can run on IO, or on Main if the failure came from inside withContext,
                // which is why onError and the next line both use postValue.
                onError("Exception handled: ${e.localizedMessage}")
                announcementResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getAnnouncementAPI() : LiveData<Resource<JsonObject>> = announcementResponse

    //Teacher API
    fun teacherAPI(token: String){
        teacherResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(teacherResponse)) {
            val response = apiRepository.teacherAPI("Bearer $token",10,0)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("teacherAPI", "success: ${response.body()}")
                    teacherResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("teacherAPI", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    teacherResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getTeacherAPI(): LiveData<Resource<JsonObject>> = teacherResponse

    //testListAPI API
    fun testListAPI(token: String, type: String = "daily"){
        dailyResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(dailyResponse)) {
            // type is sent as given. Results for every type go to dailyResponse, so two
            // overlapping calls with different types share one LiveData, and the later post is the
            // one that remains.
            val response = apiRepository.getTestListAPI("Bearer $token", type)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("testListAPI", "success: ${response.body()}")
                    dailyResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("testListAPI", "error: ${response.toString()}")
                    onError("Error : ${response.message()} ")
                    dailyResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    //testListAPI Observer Function.
    fun getTestListObserver(): LiveData<Resource<JsonObject>> = dailyResponse

    //Error
    private fun onError(message: String) {
        // Both use postValue, so onError can be called from IO threads, as the exception handlers
        // and the catch in announcementAPI do.
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    //Clear Job
    override fun onCleared() {
        super.onCleared()
        // job holds the most recent request; the launches in viewModelScope end with it when this
        // ViewModel is cleared, the paid check in its own scope only if it was the last.
        job?.cancel()
    }
}
