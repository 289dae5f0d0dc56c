/*
 * Sends revision-question requests through ApiRepository and exposes each outcome as a Resource in
 * its own LiveData. The requests fetch questions, submit an attempt, bookmark, report and create a
 * poll. Every request method follows one path: it posts a loading Resource, launches on the IO
 * dispatcher with an exception handler bound to the same LiveData, and calls the repository with
 * the token prefixed by "Bearer ". It then switches to Main to post success or error. A screen
 * observes through the do...Observer methods or getPollAPI, then calls the matching request
 * method. Failures also reach the shared errorMessage and loading fields through onError.
 */
package com.alsanor.nameonline.revision.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.ArrayList
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request runs in viewModelScope on Dispatchers.IO, so it ends when the ViewModel is cleared.
 */
class RevisionQuestionViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    /**
     * Each launch overwrites this, so it refers only to the most recently started request; earlier
     * requests keep running until they finish or the scope ends.
     */
    private var job: Job? = null
    /**
     * Holds the text passed to onError, from both non-success HTTP responses and exceptions caught
     * by the handler.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * Each response field carries loading, then success or error, for one kind of request.
     * Internal visibility lets module code reach the mutable form, while the getters below return
     * it typed as LiveData.
     */
    internal val apiResponse = MutableLiveData<Resource<JsonObject>>()
    internal val submitResponse = MutableLiveData<Resource<JsonObject>>()
    internal val bookmarkResponse = MutableLiveData<Resource<JsonObject>>()
    internal val reportResponse = MutableLiveData<Resource<JsonObject>>()
    internal val pollResponse = MutableLiveData<Resource<JsonObject>>()
    /**
     * Any uncaught throwable from a launch, such as a network failure inside a repository call,
     * lands here and is reported through onError and as an error on that launch's response.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = object :            //Exception Handler in case of error
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
            // A throwable with a null message gives the text "null" here, because toString() is
            // applied to the nullable message.
            response.postValue(Resource.error(exception.message.toString(), null))
        }
    }
    /**
     * Each request method sets this to false on success with setValue on Main, and onError sets it
     * with postValue; no code here sets it to true.
     */
    internal val loading = MutableLiveData<Boolean>()


    fun revisionQuestion(token: String) {                            // Api Call
        apiResponse.postValue(Resource.loading(null))
        // The handler is built for apiResponse, so an exception thrown by revisionAPI is reported
        // on the LiveData that observers of this request already watch.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val serviceResponse = apiRepository.revisionAPI("Bearer $token")
            // This block runs on Main, which is why loading.value can be assigned directly. The
            // Resource fields still use postValue, so their update is queued rather than applied
            // at once.
            withContext(Dispatchers.Main) {
                if (serviceResponse.isSuccessful) {
                    Log.d("practice", "success: " + serviceResponse.body())
                    // The response body is wrapped under the "detail" key, so observers receive a
                    // JsonObject and read the payload from that key.
                    val jsonObject = JsonObject()
                    jsonObject.add("detail", serviceResponse.body())
                    apiResponse.postValue(Resource.success(jsonObject))
                    loading.value = false
                } else {
                    Log.e("practice", "error: " + serviceResponse)
                    onError("Error : ${serviceResponse.message()} ")
                    apiResponse.postValue(Resource.error(serviceResponse.message(),null))
                }
            }
        }
    }

    /**
     * Returns apiResponse typed as LiveData, so callers can observe it but cannot post through
     * this reference.
     */
    fun doQuestionAllObserver(): LiveData<Resource<JsonObject>> {
        return apiResponse
    }

    fun submitPractice(token: String, questionId: Int, selected: Int) {                            // Api Call
        submitResponse.postValue(Resource.loading(null))
        val jsonObject = JsonObject()
        jsonObject.addProperty("question_id", questionId)
        // With questionId 12 and selected 3, the body becomes
        // {"attempt":[{"question_id":12,"selected":"3","check":"3"}]}. The id stays a number,
        // while selected and check carry the same value as a string.
        jsonObject.addProperty("selected", selected.toString())
        jsonObject.addProperty("check", selected.toString())
        val attempts = JsonArray()
        attempts.add(jsonObject)
        val body = JsonObject()
        body.add("attempt", attempts)
        Log.d("submitPractice", "submitPractice: $body")

        // The body is built before the launch, so the request carries the values from the moment
        // of the call.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(submitResponse)) {
            val serviceResponse = apiRepository.submitPractice("Bearer $token", body)
            withContext(Dispatchers.Main) {
                if (serviceResponse.isSuccessful) {
                    Log.d("submitPractice", "success: " + serviceResponse.body())
                    submitResponse.postValue(Resource.success(serviceResponse.body()))
                    loading.value = false
                } else {
                    Log.e("submitPractice", "error: " + serviceResponse)
                    onError("Error : ${serviceResponse.message()} ")
                    submitResponse.postValue(Resource.error(serviceResponse.message(),null))
                }
            }
        }
    }

    fun doSubmitObserver(): LiveData<Resource<JsonObject>> {
        return submitResponse
    }

    fun bookmarkQuestion(token: String, questionId: Int) {                            // Api Call
        bookmarkResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(bookmarkResponse)) {
            // Only the question id goes to questionRevisionPost, and a successful body is posted
            // unchanged.
            val serviceResponse = apiRepository.questionRevisionPost("Bearer $token", questionId)
            withContext(Dispatchers.Main) {
                if (serviceResponse.isSuccessful) {
                    Log.d("practice", "success: " + serviceResponse.body())
                    bookmarkResponse.postValue(Resource.success(serviceResponse.body()))
                    loading.value = false

                } else {
                    Log.e("practice", "error: " + serviceResponse)
                    onError("Error : ${serviceResponse.message()} ")
                    bookmarkResponse.postValue(Resource.error(serviceResponse.message(),null))
                }
            }
        }
    }


    fun doBookmarkObserver(): LiveData<Resource<JsonObject>> {
        return bookmarkResponse
    }

    fun reportQuestion(token: String, questionId: Int, title: String, description: String) {                            // Api Call
        reportResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(reportResponse)) {
            // The title and description go to the repository as separate arguments, not as a JSON
            // body built here.
            val serviceResponse = apiRepository.questionReportPost("Bearer $token", questionId,title,description)
            withContext(Dispatchers.Main) {
                if (serviceResponse.isSuccessful) {
                    Log.d("practice", "success: " + serviceResponse.body())
                    reportResponse.postValue(Resource.success(serviceResponse.body()))
                    loading.value = false
                } else {
                    Log.e("practice", "error: " + serviceResponse)
                    onError("Error : ${serviceResponse.message()} ")
                    reportResponse.postValue(Resource.error(serviceResponse.message(),null))
                }
            }
        }
    }

    fun doReportObserver(): LiveData<Resource<JsonObject>> {
        return reportResponse
    }

    fun pollAPI(token: String, title: String, subjectId: Int, listPollOption: ArrayList<ModelPollOption>) { // Api Call
        pollResponse.postValue(Resource.loading(null))
        val jsonObject = JsonObject()
        jsonObject.addProperty("question", title)
        // subjectId is sent as a string, so 5 becomes "5", while "question" holds the raw title.
        jsonObject.addProperty("subjectId", subjectId.toString())
        // Gson turns each ModelPollOption into one array element from its fields, in list order,
        // and an empty list yields "options": []. This runs on the calling thread before the
        // launch, so an exception here does not pass through the exception handler.
        jsonObject.add(
            "options",
            Gson().toJsonTree(listPollOption).asJsonArray
        )
        Log.d("CreateDiscussion", "pollAPI: $jsonObject")
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(pollResponse)) {
            val serviceResponse = apiRepository.postPollAPI("Bearer $token", jsonObject)
            withContext(Dispatchers.Main) {
                if (serviceResponse.isSuccessful) {
                    Log.d("pollAPI", "success: " + serviceResponse.body())
                    pollResponse.postValue(Resource.success(serviceResponse.body()))
                    loading.value = false
                } else {
                    Log.e("pollAPI", "error: " + serviceResponse)
                    onError("Error : ${serviceResponse.message()} ")
                    pollResponse.postValue(Resource.error(serviceResponse.message(),null))
                }
            }
        }
    }

    fun getPollAPI(): LiveData<Resource<JsonObject>> {
        return pollResponse
    }

    /**
     * Both fields use postValue, so this can be called from the IO thread inside the exception
     * handler as well as from Main.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancels the last launched job; viewModelScope ends the others.
     */
    override fun onCleared() {
        super.onCleared()
        // The ?. skips cancel when no request was ever launched and job is still null.
        job?.cancel()
    }
}
