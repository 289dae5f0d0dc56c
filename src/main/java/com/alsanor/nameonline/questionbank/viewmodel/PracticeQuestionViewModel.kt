/*
 * Sends practice-question requests through ApiRepository: loading questions for a subject,
 * submitting an answer, bookmarking, reporting and creating a poll. Each public request method
 * posts a loading Resource to its own SingleLiveEvent and launches on Dispatchers.IO in
 * viewModelScope with a bearer token. It then switches to Main and posts either success with the
 * response body or an error with the HTTP message. The getter methods return those same event
 * objects so the UI can observe them. All requests share the job field and the loading and
 * errorMessage LiveData.
 */
package com.alsanor.nameonline.questionbank.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PracticeQuestionViewModel @Inject constructor(
    var apiRepository: ApiRepository
) : ViewModel() {

    /**
     * Each launch below overwrites this, so onCleared cancels only the most recently started
     * request. Earlier requests end with viewModelScope.
     */
    private var job: Job? = null
    /**
     * Written only through onError, with the text built in a failed response branch or in the
     * exception handler.
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * For one request this holds loading, then success or error. Posting a later value replaces
     * the earlier one.
     */
    internal val apiResponse = SingleLiveEvent<Resource<JsonObject>>()

    internal val submitResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val bookmarkResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val reportResponse = SingleLiveEvent<Resource<JsonObject>>()
    internal val pollResponse = SingleLiveEvent<Resource<JsonObject>>()

    /**
     * This receives exceptions not caught inside a launch, and posts them as an error on that
     * launch's response. Here that means practiceQuestionSubject and reportQuestion, whose launches
     * have no try/catch.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>): CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Both calls use postValue, so this works whatever thread the failed coroutine was on.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
            response.postValue(Resource.error(exception.message.toString(), null))
        }
    }

    /**
     * Success branches set this to false directly on Main. Failures set it through onError. The
     * catch blocks and loading Resources never touch it.
     */
    internal val loading = MutableLiveData<Boolean>()

    //Practice Question Subject API

    fun practiceQuestionSubject(token: String, subject: Int) {
        // Both this and the later result use postValue. If the result is posted before the main
        // thread handles this one, LiveData delivers only the result.
        apiResponse.postValue(Resource.loading(null))
        // There is no try/catch here, so a thrown network or parsing exception reaches
        // exceptionHandler and ends as an error on apiResponse.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val response = apiRepository.getPracticeQuestionSubject(
                "Bearer " + token,
                subject
            )
            // The switch to Main is needed because loading.value uses setValue, which LiveData
            // allows only on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("practice", "success: " + response.body())
                    apiResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("practice", "error: " + response)
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Returns the same instance that practiceQuestionSubject posts to, so observers added here see
     * its loading and result values.
     */
    fun doQuestionAllObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return apiResponse
    }


    /**
     * For questionId 12 and selected 3, the body is
     * {"attempt":[{"question_id":12,"selected":"3","check":"3"}]}. The id is sent as a number, and
     * both answer fields are sent as the same string.
     */
    fun submitPractice(token: String, questionId: Int, selected: Int) {
        submitResponse.postValue(Resource.loading(null))
        val attempt = JsonObject()
        attempt.addProperty("question_id", questionId)
        attempt.addProperty("selected",selected.toString())
        attempt.addProperty("check",selected.toString())

        val jsonArray = JsonArray()
        jsonArray.add(attempt)

        var jsonObjectFinal = JsonObject()
        jsonObjectFinal.add("attempt",jsonArray);
        Log.d("submitPractice", "submitPractice: "+jsonObjectFinal)
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(submitResponse)) {
            // The local catch handles exceptions before exceptionHandler sees them. It posts an
            // error without calling onError, so loading and errorMessage stay unchanged.
            // Cancelling the job also throws an Exception subclass, which lands here.
            try {
                val response = apiRepository.submitPractice(
                    "Bearer " + token,
                    jsonObjectFinal
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("submitPractice", "success: " + response.body())
                        submitResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("submitPractice", "error: " + response)
                        onError("Error : ${response.message()} ")
                        submitResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: java.lang.Exception) {
                submitResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Returns the event that submitPractice posts to.
     */
    fun doSubmitObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return submitResponse
    }

    /**
     * Only the question id and token are sent, and the result goes to bookmarkResponse.
     */
    fun bookmarkQuestion(token: String, questionId: Int) {
        bookmarkResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(bookmarkResponse)) {
            try {
                val response = apiRepository.questionRevisionPost(
                    "Bearer " + token,
                    questionId
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("practice", "success: " + response.body())
                        bookmarkResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("practice", "error: " + response)
                        onError("Error : ${response.message()} ")
                        bookmarkResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: java.lang.Exception) {
                bookmarkResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Returns the event that bookmarkQuestion posts to.
     */
    fun doBookmarkObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return bookmarkResponse
    }

    /**
     * Title and description are passed to the repository as separate arguments rather than as a
     * JSON body.
     */
    fun reportQuestion(
        token: String,
        questionId: Int,
        title: String,
        description: String
    ) {
        reportResponse.postValue(Resource.loading(null))
        // Like practiceQuestionSubject, this has no try/catch, so thrown exceptions become an
        // error on reportResponse through exceptionHandler.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(reportResponse)) {
            val response = apiRepository.questionReportPost(
                "Bearer " + token,
                questionId,
                title,
                description
            )
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("practice", "success: " + response.body())
                    reportResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("practice", "error: " + response)
                    onError("Error : ${response.message()} ")
                    reportResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Returns the event that reportQuestion posts to.
     */
    fun doReportObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return reportResponse
    }

    /**
     * For title "Best?" and subjectId 4, the body is
     * {"question":"Best?","subjectId":"4","options":[...]}. The subject id is sent as a string.
     */
    fun pollAPI(token: String, title: String, subjectId: Int, listPollOption: ArrayList<ModelPollOption>) {
        pollResponse.postValue(Resource.loading(null))
        val pollObject = JsonObject()
        pollObject.addProperty("question",title)
        pollObject.addProperty("subjectId",subjectId.toString())
        // Gson serializes the list to a JSON array of each ModelPollOption's fields. An empty list
        // gives [], so asJsonArray still succeeds.
        pollObject.add("options",  Gson().toJsonTree(listPollOption).asJsonArray)
        Log.d("CreateDiscussion", "pollAPI: "+pollObject)
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(pollResponse)) {
            try {
                val response = apiRepository.postPollAPI(
                    "Bearer " + token,
                    pollObject
                )
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("pollAPI", "success: " + response.body())
                        pollResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        Log.e("pollAPI", "error: " + response)
                        onError("Error : ${response.message()} ")
                        pollResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: java.lang.Exception) {
                pollResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    /**
     * Returns the event that pollAPI posts to.
     */
    fun getPollAPI(): SingleLiveEvent<Resource<JsonObject>> {
        return pollResponse
    }

    /**
     * Both updates use postValue, so this can be called from Main or from the exception handler on
     * another thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the job stored last is cancelled here. Requests whose launch was replaced in job
        // end with viewModelScope.
        job?.cancel()
    }


}
