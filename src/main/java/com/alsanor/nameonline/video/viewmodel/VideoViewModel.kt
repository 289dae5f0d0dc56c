/*
 * Sends video and comment requests through ApiRepository and reports each one as a Resource on its
 * own LiveData field. Every request method takes the same path: post a loading Resource, launch on
 * the IO dispatcher in viewModelScope, call the repository with a "Bearer " header, then switch to
 * Main and post either success with the JSON body or error with the response message. An
 * unsuccessful response and a thrown exception both end in onError, which updates the shared
 * errorMessage and loading values. Callers read results through the observer methods, and no call
 * order between the requests is required.
 */
package com.alsanor.nameonline.video.viewmodel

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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Each request method writes only to its own response field plus the shared loading and
 * errorMessage, so requests to different endpoints never overwrite each other's results.
 */
class VideoViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {
    /**
     * Written only by onError; it holds the last failure text, either "Error : " with the response
     * message and a trailing space, or "Exception handled: " with the exception text.
     */
    private val errorMessage = MutableLiveData<String>()
    /**
     * The only plain MutableLiveData among the responses; the others are SingleLiveEvent, which
     * exceptionHandler also accepts as a MutableLiveData.
     */
    internal val nextResponse = MutableLiveData<Resource<JsonObject?>>()
    internal val commentResponse = SingleLiveEvent<Resource<JsonObject?>>()
    internal val commentReplyResponse = SingleLiveEvent<Resource<JsonObject?>>()
    internal val postCommentResponse = SingleLiveEvent<Resource<JsonObject?>>()
    internal val postCommentReplyResponse = SingleLiveEvent<Resource<JsonObject?>>()
    internal val likeResponse = SingleLiveEvent<Resource<JsonObject?>>()
    internal val deleteResponse = SingleLiveEvent<Resource<JsonObject?>>()
    /**
     * Every request method assigns its launch here, replacing the previous reference without
     * cancelling it, so several requests can run at once.
     */
    private var job: Job? = null
    /**
     * Catches anything thrown inside the launched coroutines, such as network or parse failures,
     * so they reach onError and the endpoint's response instead of crashing the app.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>): CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        // Coroutines never pass cancellation to this handler, so a request stopped by clearing the
        // ViewModel posts no error and its LiveData keeps the loading state.
        override fun handleException(
                context: CoroutineContext,
                exception: Throwable
        ) {
            // The endpoint's response LiveData gets an error state, and errorMessage and loading
            // change. A null localizedMessage appears as the text "null".
            onError("Exception handled: " + exception.localizedMessage)
            // The error Resource carries no data and the bare exception message, without the
            // prefix that errorMessage gets.
            response.postValue(Resource.error(exception.message.toString(), null))
        }
    }

    /**
     * Only ever set to false in this class: directly on Main after a success, or through onError's
     * postValue after a failure.
     */
    internal val loading = MutableLiveData<Boolean>()

    fun nextVideosAPI(token: String) {
        // Posted rather than set, so if the result is also posted before the main thread delivers
        // this, LiveData dispatches only the later value and observers may never see loading.
        nextResponse.postValue(Resource.loading(null))

        // Runs in viewModelScope, so clearing the ViewModel stops it with every other request.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(nextResponse)) {
            // The token is used unchanged after the prefix, so "abc" is sent as "Bearer abc".
            val response = apiRepository.getNextVideosAPI("Bearer $token")
            // The switch to Main is what allows loading.value below, since LiveData.setValue
            // throws when called off the main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("nextVideosAPI", "success: ${response.body()}")
                    nextResponse.postValue(Resource.success(response.body()))
                    // setValue takes effect at once while the success Resource is only posted, so
                    // observers can see loading turn false before the response value arrives.
                    loading.value = false
                } else {
                    Log.e("nextVideosAPI", "error: $response")
                    // errorMessage gets the prefixed text through onError, while the response
                    // LiveData gets the bare message.
                    onError("Error : ${response.message()} ")
                    nextResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    /**
     * Returns the field typed as LiveData so observers can't post to it; the other observer
     * methods return the SingleLiveEvent itself.
     */
    fun nextVideoObserver(): LiveData<Resource<JsonObject?>> {
        return nextResponse
    }

    fun commentsVideoAPI(token: String, videoID: Int) {
        commentResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(commentResponse)) {
            val response = apiRepository.getVideoCommentAPI("Bearer $token", videoID = videoID)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    commentResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    commentResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun commentsVideoObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return commentResponse
    }

    /**
     * Sends commentId to likeCommentAPI; no video id is involved in this request.
     */
    fun likeVideoAPI(token: String, commentId: Int) {
        likeResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(likeResponse)) {
            val response = apiRepository.likeCommentAPI("Bearer $token", commentId = commentId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // Like, delete, post and reply requests all log under the "commentsVideoAPI"
                    // tag, so only the logged body or response tells them apart.
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    likeResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    likeResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun likeVideoObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return likeResponse
    }
    /**
     * The result of deleting by commentId arrives on deleteResponse; a success posts the response
     * body, which may be null.
     */
    fun deleteVideoCommentAPI(token: String, commentId: Int) {
        deleteResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(deleteResponse)) {
            val response = apiRepository.deleteVideoComment("Bearer $token", commentId = commentId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    deleteResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    deleteResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun deleteVideoObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return deleteResponse
    }

    fun postCommentAPI(token: String, videoID: Int, comment: String) {
        postCommentResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(postCommentResponse)) {
            // videoID is passed by position, so it must stay the second parameter of
            // postVideoCommentAPI.
            val response =
                    apiRepository.postVideoCommentAPI("Bearer $token", videoID, comment = comment)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    postCommentResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    postCommentResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun postCommentObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return postCommentResponse
    }
    /**
     * Its result reaches postCommentReplyResponse, while data loaded by commentReplyAPI goes to
     * commentReplyResponse.
     */
    fun postCommentReplyAPI(token: String, commentId: Int, comment: String) {
        postCommentReplyResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(postCommentReplyResponse)) {
            val response =
                    apiRepository.postCommentReplyAPI("Bearer $token", commentId = commentId, text = comment)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    postCommentReplyResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    postCommentReplyResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun postCommentReplyObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return postCommentReplyResponse
    }

    /**
     * Loads data for commentId through getCommentReplyAPI into commentReplyResponse, kept apart
     * from commentResponse so this load never replaces the comment result.
     */
    fun commentReplyAPI(token: String, commentId: Int) {
        commentReplyResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(commentReplyResponse)) {
            val response = apiRepository.getCommentReplyAPI("Bearer $token", commentId = commentId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("commentsVideoAPI", "success: ${response.body()}")
                    commentReplyResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("commentsVideoAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    commentReplyResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun commentReplyObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return commentReplyResponse
    }

    /**
     * Declared among the methods but initialized with the other properties at construction, before
     * any request method can run.
     */
    internal val videoResponse = SingleLiveEvent<Resource<JsonObject?>>()
    fun videoAPI(token: String, videoId: Int) {
        videoResponse.postValue(Resource.loading(null))

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(videoResponse)) {

            val response = apiRepository.getSingleVideoById("Bearer $token", videoId = videoId)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // This request logs under the "courseAPI" tag, not one of the tags used by the
                    // other requests.
                    Log.d("courseAPI", "success: ${response.body()}")
                    videoResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    videoResponse.postValue(Resource.error(response.message(), null))
                }
            }
        }
    }

    fun getVideoObserver(): SingleLiveEvent<Resource<JsonObject?>> {
        return videoResponse
    }

    /**
     * Uses postValue for both values so it works from the exception handler, which may run on an
     * IO worker thread, as well as from Main.
     */
    internal fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the last request launched; viewModelScope has already cancelled the earlier ones.
        job?.cancel()
    }

}
