/*
 * Sends a chat question and token as query parameters to a caller-given URL through ApiRepository
 * and reports the outcome as a single-shot event. chatApi posts a loading state first, then runs
 * the request on the IO dispatcher. It switches to Main to post either a success holding the
 * response body or an error holding the response message. Caught exceptions also become error
 * states, while errorMessage and loading are only updated internally.
 */
package com.alsanor.nameonline.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.chat.model.ModelChat
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import java.util.HashMap
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel @Inject constructor(var apiRepository: ApiRepository) : ViewModel() {

    private var job: Job? = null
    private val errorMessage = MutableLiveData<String>()

    /**
     * Receives throwables that escape the coroutine's try block and passes their message to
     * onError.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Exception handled: ${exception.localizedMessage}")
        }
    }

    // API response
    private val chatResponse = SingleLiveEvent<Resource<ModelChat>>()

    private val loading = MutableLiveData<Boolean>()

    // Chat API
    fun chatApi(
        url: String,
        token: String,
        question: String
    ) {

        // Posted before launching, so observers see loading before any result arrives.
        chatResponse.postValue(Resource.loading(null))
        val queries = HashMap<String, String>()
        queries["token"] = token
        queries["text"] = question

        // Each call overwrites job with its request; viewModelScope cancels them all when the
        // view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val response = apiRepository.getModelChat(url, queries)
                // Main is needed because loading.value may only be set on the main thread, unlike
                // postValue.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        chatResponse.postValue(Resource.success(response.body()))
                        loading.value = false
                    } else {
                        // An unsuccessful response both records the message in errorMessage and
                        // emits an error Resource, without reading the body.
                        onError("Error : ${response.message()} ")
                        chatResponse.postValue(Resource.error(response.message(), null))
                    }
                }
            } catch (e: Exception) {
                chatResponse.postValue(Resource.error(e.message.toString(), null))
            }
        }
    }

    fun getChatAPI(): SingleLiveEvent<Resource<ModelChat>> {
        return chatResponse
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the latest request, since job keeps just the last launch.
        job?.cancel()
    }
}
