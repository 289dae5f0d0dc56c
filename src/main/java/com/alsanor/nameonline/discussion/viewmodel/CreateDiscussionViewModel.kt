/*
 * Builds JSON request bodies for creating a discussion or a poll, sends each through ApiRepository
 * on an IO coroutine, and reports the outcome as a Resource in a LiveData that the screen reads
 * through its getter. Each call first posts a loading Resource, then a success Resource with the
 * response body, or an error Resource. Errors, whether a failed response or a thrown exception,
 * also go through onError, which clears the shared loading flag.
 */
package com.alsanor.nameonline.discussion.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateDiscussionViewModel @Inject constructor(var apiRepository: ApiRepository):ViewModel() {
    private var job:Job? = null
    private val errorMessage = MutableLiveData<String>()
    private val discussionResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
    private val pollResponse: MutableLiveData<Resource<JsonObject>> = MutableLiveData()

    /**
     * Catches anything thrown inside either launch, such as a failed network call, and reports it
     * through onError and as an error on that launch's response instead of crashing.
     */
    private fun <T> exceptionHandler(response: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // A throwable with no message yields the text "null" here, because toString is called on
        // the nullable message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }

    /**
     * Only ever set to false in this class: directly on a successful response, or posted by
     * onError.
     */
    val loading = MutableLiveData<Boolean>()

    fun discussionAPI(token:String,title:String,subjectId:Int,description:String) {
        // Posted before any work, so observers see the loading state before the result replaces
        // it.
        discussionResponse.postValue(Resource.loading(null))
        val discussionJsonObject = JsonObject()
        discussionJsonObject.addProperty("title",title)
        // The subject is sent as a string under two keys; subjectId 7 becomes "7" in both
        // subjectId and subject_id.
        discussionJsonObject.addProperty("subjectId",subjectId.toString())
        discussionJsonObject.addProperty("subject_id",subjectId.toString())
        // The description is sent under the question key.
        discussionJsonObject.addProperty("question",description)

        Log.d("CreateDiscussion", "discussionAPI: ${discussionJsonObject}")

        // job keeps only the most recently started request; viewModelScope cancels every one
        // when the view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(discussionResponse)) {
            val response = apiRepository.postDiscussionAPI("Bearer $token",discussionJsonObject)
            // Switching to Main lets loading be set with value, which LiveData allows only on the
            // main thread.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    Log.d("discussionAPI", "success: ${response.body()}")
                    discussionResponse.postValue(Resource.success(response.body()))
                    loading.value = false
                } else {
                    Log.e("discussionAPI", "error: $response")
                    onError("Error : ${response.message()} ")
                    discussionResponse.postValue(Resource.error(response.message(),null))
                }
            }
        }

    }
    fun getDiscussionAPI(): LiveData<Resource<JsonObject>> {
        return discussionResponse
    }

    //Post Poll API

    fun pollAPI(token:String,title:String,subjectId:Int,listPollOption:ArrayList<ModelPollOption>) {
        pollResponse.postValue(Resource.loading(null))
        val pollJsonObject = JsonObject()
        // The poll title is sent as question, and the subject only under subjectId.
        pollJsonObject.addProperty("question",title)
        pollJsonObject.addProperty("subjectId",subjectId.toString())

        val gson = Gson()
        // Gson turns the option list into a JSON array, so an empty list is sent as an empty
        // options array.
        val jsonOptions = gson.toJsonTree(listPollOption)
        pollJsonObject.add("options",jsonOptions.asJsonArray)

        Log.d("CreateDiscussion", "pollAPI: ${pollJsonObject}")

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(pollResponse)) {
            val response = apiRepository.postPollAPI("Bearer $token",pollJsonObject)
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
    fun getPollAPI(): LiveData<Resource<JsonObject>> {
        return pollResponse
    }

    /**
     * postValue works from any thread, so this can be called from the exception handler as well as
     * from the main thread.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the request held in job, which is the most recently started one.
        job?.cancel()
    }

}
