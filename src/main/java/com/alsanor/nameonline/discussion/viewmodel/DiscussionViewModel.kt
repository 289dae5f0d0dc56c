/*
 * Sends authenticated requests for discussions, polls, votes, replies and subjects through the
 * repository and reports each result through its own LiveData holder. Every request method posts a
 * loading Resource, launches a coroutine on the IO dispatcher, then switches to Main to post
 * either success with the response body or error with the HTTP message. Each launch carries an
 * exception handler bound to the same holder, so a thrown exception also ends as an error Resource
 * there. All request methods share the job field, the loading flag and the errorMessage holder,
 * and a getter hands each holder to the UI.
 */
package com.alsanor.nameonline.discussion.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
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

/**
 * Every request method prefixes the raw token with "Bearer " before passing it to the repository,
 * so callers must pass the token without that prefix.
 */
class DiscussionViewModel @Inject constructor(
    var apiRepository: ApiRepository
): ViewModel() {
    /**
     * Every request method overwrites this with its own launch; all of them run in
     * viewModelScope, which cancels them when the view model is cleared.
     */
    private var job: Job? = null
    /**
     * Written only by onError, for both unsuccessful responses and exceptions caught by the
     * exception handler.
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * Holds the discussionAPI result and is handed out as read-only LiveData through
     * getDiscussionAPI.
     */
    private val apiResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()

    private val subjectResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    private val pollResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    /**
     * This and the other SingleLiveEvent holders are returned by their getters as SingleLiveEvent,
     * not narrowed to LiveData.
     */
    private val pollVoteResponse: SingleLiveEvent<Resource<JsonObject>>  = SingleLiveEvent()
    private val discussionVoteResponse: SingleLiveEvent<Resource<JsonObject>>  = SingleLiveEvent()
    private val discussionReplyResponse: SingleLiveEvent<Resource<JsonObject>>  = SingleLiveEvent()
    private val replyPostResponse: SingleLiveEvent<Resource<JsonObject>>  = SingleLiveEvent()

    //This will Handle Exceptions
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) =
        CoroutineExceptionHandler { coroutineContext, throwable ->
            onError("Exception handled: ${throwable.localizedMessage}")
            // The handler builds a handler that reports to both places: onError records the text,
            // and this line marks the request's own holder as failed. A null throwable message
            // becomes the text "null" through toString.
            response.postValue(Resource.error(throwable.message.toString(), null))
        }
    /**
     * Set to false directly on Main after a successful response, and posted false through onError
     * on failure.
     */
    private val loading = MutableLiveData<Boolean>()

    fun discussionAPI(token: String){
        // Loading is posted before the coroutine starts, so observers see it ahead of either
        // outcome. postValue lets this run from any thread.
        apiResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            val response = apiRepository.discussionAPI("Bearer $token")
            // The switch to Main is needed because loading.value below sets the value directly,
            // which LiveData allows only on the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("discussionAPI", "success: ${response.body()}")

                    // A successful response with an empty body still posts success, carrying a
                    // null body.
                    apiResponse.postValue(Resource.success(response.body()))

                    loading.value = false
                } else {
                    Log.e("discussionAPI", "error: $response")
                    // onError records the message and resets loading, so the failure path needs no
                    // separate loading update.
                    onError("Error : ${response.message()} ")
                    apiResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getDiscussionAPI() : LiveData<Resource<JsonObject>> = apiResponse


    fun pollAPI(token: String){
        pollResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(pollResponse)) {
            val response = apiRepository.pollAPI("Bearer $token")
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("pollAPI", "success: ${response.body()}")

                    pollResponse.postValue(Resource.success(response.body()))

                    loading.value = false
                } else {
                    Log.e("pollAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    pollResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getPollAPI() : LiveData<Resource<JsonObject>> = pollResponse

    /**
     * pollId and optionId are passed unchanged in the same order as the repository call.
     */
    fun pollVoteAPI(token: String,pollId:Int,optionId:Int){
        pollVoteResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(pollVoteResponse)) {
            val response = apiRepository.pollVoteAPI("Bearer $token", pollId,optionId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("pollVoteAPI", "success: ${response.body()}")

                    pollVoteResponse.postValue(Resource.success(response.body()))

                    loading.value = false
                } else {
                    Log.e("pollVoteAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    pollVoteResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getPollVoteAPI() : SingleLiveEvent<Resource<JsonObject>> = pollVoteResponse

    fun discussionVoteAPI(token: String,type:Int,discussionId:Int){
        // The logged value matches the type sent in the body, so the log shows what the server
        // receives.
        Log.d("discussionVoteAPI", "discussionVoteAPI: ${if (type == 1) 0 else 1}")
        discussionVoteResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(discussionVoteResponse)) {
            // This try wraps the body of the coroutine, so exceptions thrown inside it land in the
            // catch below instead of in exceptionHandler. In that case onError is not called, and
            // errorMessage and loading stay unchanged.
            try {
                val data = JsonObject().apply {
                    // The type is inverted before sending. For example, type 1 sends "type": 0,
                    // while type 0 or any other value sends "type": 1.
                    addProperty("type", if (type == 1) 0 else 1)
                    // discussion_id is the JSON key for the discussion being voted on.
                    addProperty("discussion_id", discussionId)
                }
                val response = apiRepository.discussionVoteAPI("Bearer $token", data)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        Log.d("discussionVoteAPI", "success: ${response.body()}")

                        discussionVoteResponse.postValue(Resource.success(response.body()))

                        loading.value = false
                    } else {
                        Log.e("discussionVoteAPI", "error: $response")
                        onError("Error : ${response.message()} ")
                        discussionVoteResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            }catch (e: Exception) {
                // Only the vote holder is set to error here. A null message becomes "null".
                discussionVoteResponse.postValue(Resource.error(e.message.toString(),null))
            }

        }
    }
    fun getDiscussionVoteAPI() : SingleLiveEvent<Resource<JsonObject>> = discussionVoteResponse

    fun discussionReplyAPI(token: String,discussionId:Int){
        discussionReplyResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(discussionReplyResponse)) {
            // The reply list is fetched for one discussion, identified by discussionId.
            val response = apiRepository.discussionReplyAPI("Bearer $token",discussionId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("discussionReplyAPI", "success: ${response.body()}")

                    discussionReplyResponse.postValue(Resource.success(response.body()))

                    loading.value = false
                } else {
                    Log.e("discussionReplyAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    discussionReplyResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getDiscussionReplyAPI() : SingleLiveEvent<Resource<JsonObject>> = discussionReplyResponse

    fun replyPostAPI(token: String,discussionId:Int,message:String){
        replyPostResponse.postValue(Resource.loading(null))
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(replyPostResponse)) {
            // The repository takes the message before discussionId, the reverse of this method's
            // parameter order.
            val response = apiRepository.discussionReplyPostAPI("Bearer $token",message,discussionId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("replyPostAPI", "success: ${response.body()}")

                    replyPostResponse.postValue(Resource.success(response.body()))

                    loading.value = false
                } else {
                    Log.e("replyPostAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    replyPostResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getReplyPostAPI() : SingleLiveEvent<Resource<JsonObject>> = replyPostResponse

    /**
     * Same flow as discussionAPI, but the result goes to subjectResponse under the log tag
     * "subjectResponse".
     */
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
                    Log.e("subjectResponse", "error: $response")
                    onError("Error : ${response.message()} ")
                    subjectResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }
    }
    fun getSubjectAPI(): LiveData<Resource<JsonObject>> =
        subjectResponse

    /**
     * postValue is used so this can be called both from the IO-thread exception handler and from
     * the Main block.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }
    /**
     * Coroutines run in viewModelScope, so they are cancelled with the ViewModel as well as
     * through job.
     */
    override fun onCleared() {
        super.onCleared()
        // job only references the most recently launched request. Earlier requests are still
        // cancelled through viewModelScope when the view model is cleared.
        job?.cancel()
    }
}
