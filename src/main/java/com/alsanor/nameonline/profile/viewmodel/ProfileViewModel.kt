/*
 * Runs the profile screen's network requests through ApiRepository and publishes each result as a
 * Resource state in its own LiveData, which the UI reads through the matching observer method.
 * Each request method posts a loading state, launches a coroutine that calls the repository with
 * the token sent as "Bearer " plus the token, then posts success with the response body or error
 * with a message. On failure, errorMessage and loading are updated through onError, while job
 * always holds the most recently launched coroutine. The two image methods first write the bitmap
 * as a JPEG into the cache directory and wrap it as a multipart part named "file".
 */
package com.alsanor.nameonline.profile.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsanor.nameonline.module.api.ApiRepository
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * ApiRepository is supplied by constructor injection, and every request goes through it; the
 * ViewModel adds only the "Bearer " prefix and, for the question stats, a query map.
 */
class ProfileViewModel @Inject constructor(
        var apiRepository: ApiRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Written only by onError, which runs for non-successful responses and for throwables reaching
     * a handler; the catch blocks post to their own LiveData and skip it.
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * Holds profileEditAPI's loading, success and error states and is handed out by
     * getProfileEditObserver.
     */
    private val apiResponse = SingleLiveEvent<Resource<JsonObject>>()


    private val nameAndImageResponse = SingleLiveEvent<Resource<JsonObject>>()

    /**
     * A plain MutableLiveData, so an observer that subscribes later still receives the last posted
     * state.
     */
    private val profileStatResponse =
            MutableLiveData<Resource<JsonObject>>()

    private val profileStatQuestionResponse =
            MutableLiveData<Resource<JsonObject>>()

    private val subjectResponse =
            MutableLiveData<Resource<JsonObject>>()

    private val paymentLastResponse =
        MutableLiveData<Resource<JsonObject>>()

    private val testGraphResponse =
        MutableLiveData<Resource<JsonObject>>()

    /**
     * Every request method overwrites this, so only the latest launch stays reachable from here.
     */
    private var job: Job? = null
    /**
     * Catches throwables that escape checkIfPaidOrFree's launched block, which has no try/catch.
     * Those failures reach only errorMessage and loading, while its LiveData stays at its loading
     * value.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
    }

    // The same for the other requests (editProfile's launch has no try/catch either), and the
    // failed request's own response also gets an error state.
    private fun exceptionHandler(response: MutableLiveData<Resource<JsonObject>>) = CoroutineExceptionHandler { _, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        // A throwable with a null message gives the literal text "null", because toString is
        // called on the nullable message.
        response.postValue(Resource.error(throwable.message.toString(), null))
    }
    /**
     * Set to false on success through value, which needs the main thread, and through postValue in
     * onError; no shown code sets it to true.
     */
    private val loading = MutableLiveData<Boolean>()

    fun subjectAPI(token: String) {
        // postValue is used so the call works from any thread; the loading state reaches observers
        // on the main thread.
        subjectResponse.postValue(
                Resource.loading(
                        null
                )
        )
        // Runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels it.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(subjectResponse)) {
            try {
                // For a token "abc", the header value sent is "Bearer abc"; every request in this
                // class builds it the same way.
                val response = apiRepository.subjectAPI("Bearer $token")
                // The switch to Main is needed for loading.value below, which may only be assigned
                // on the main thread.
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("subjectResponse", "success: ${response.body()}")
                        subjectResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("subjectResponse", "error: $response")
                        onError("Error : ${response.message()} ")
                        subjectResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                // The try encloses the Main block too, so exceptions from either the call or the
                // result handling end here, without reaching onError.
                subjectResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    /**
     * Exposed as read-only LiveData, so callers can observe but not post.
     */
    fun getSubjectAPIObserver(): LiveData<Resource<JsonObject>> {
        return subjectResponse
    }

    fun testGraphApi(token: String) {
        testGraphResponse.postValue(
                Resource.loading(
                        null
                )
        )
        // Follows the same loading, call and result steps as subjectAPI, but against getTestGraph
        // and testGraphResponse.
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(testGraphResponse)) {
            try {
                val response = apiRepository.getTestGraph("Bearer $token")
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("subjectResponse", "success: ${response.body()}")
                        testGraphResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("subjectResponse", "error: $response")
                        onError("Error : ${response.message()} ")
                        testGraphResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                testGraphResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    fun testGraphAPIObserver(): LiveData<Resource<JsonObject>> {
        return testGraphResponse
    }

    /**
     * Sends only the new name; the states go to apiResponse.
     */
    fun profileEditAPI(token : String,name : String){
        apiResponse.postValue(
            Resource.loading(
                null
            )
        )
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(apiResponse)) {
            try {
                // The name is passed to editProfile exactly as given.
                val response = apiRepository.editProfile("Bearer $token",name)
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("profileAPI", "success: ${response.body()}")
                        apiResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("profileAPI", "error: $response")
                        onError("Error : ${response.message()} ")

                        apiResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                apiResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    /**
     * The file is written on the caller's thread before any coroutine starts, so an IOException
     * from opening it reaches the caller, and no loading state has been posted yet.
     */
    @Throws(IOException::class)
    fun nameImageUploadApi(token : String,name : String,context: Context,bitmap: Bitmap?){
        var imageFileBody: MultipartBody.Part? = null
        if(bitmap!=null){
            // The name is "ImageDP_" followed by the current time in milliseconds, with no
            // extension.
            val saveName = "ImageDP_${Date().time}"
            val storageDir: File = context.cacheDir
            val file = File(storageDir, saveName)

            val outputStream = file.outputStream()
            val outputStreamBuffered = outputStream.buffered()

            // Quality 100 is the highest JPEG setting, so the file is as large as this format gets
            // for the bitmap.
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                outputStreamBuffered
            )
            // Closing the buffered stream flushes it and closes the underlying file stream, so the
            // file is complete before the request body refers to it.
            outputStreamBuffered.close()
            Log.d("updateProfile", "editProfile: ${file.absolutePath}")
            // An OkHttp file body reads the file when the request is written, so the cached file
            // must still exist when the upload runs.
            val fileReqBody: RequestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            // The part is sent under form field "file", with the cache file's name as its
            // filename.
            imageFileBody =
                MultipartBody.Part.createFormData("file", file.name, fileReqBody)

        }

        // viewModelScope is cancelled when the ViewModel is cleared.
        job = viewModelScope.launch {
            // Loading, success and error all go to nameAndImageResponse, which
            // nameImageUploadObserver returns.
            nameAndImageResponse.postValue(
                Resource.loading(
                    null
                )
            )
            try {
                // With a null bitmap, imageFileBody stays null and is passed as is; the call's
                // return value is not read, so any call that does not throw counts as success.
                apiRepository.uploadNameAndImage("Bearer $token",name,imageFileBody)
                nameAndImageResponse.postValue(
                    Resource.success(
                        JsonObject()
                    )
                )

            } catch (e: Exception) {
                nameAndImageResponse.postValue(
                    Resource.error(
                        e.message.toString(),
                        null
                    )
                )
            }
        }
    }

    /**
     * The caller gets the mutable SingleLiveEvent itself rather than a LiveData view.
     */
    fun nameImageUploadObserver() : SingleLiveEvent<Resource<JsonObject>>{
        return nameAndImageResponse
    }

    /**
     * Loading is posted before the bitmap is written. It expects a bitmap: with a null one, no
     * part exists and the request is not made.
     */
    fun editProfile(context: Context, bitmap: Bitmap?, token: String) {
        editResponse.postValue(
            Resource.loading(
                null
            )
        )
        // The same cache-file and multipart steps as in nameImageUploadApi, here after the loading
        // state has been posted.
        var imageFileBody: MultipartBody.Part? = null
        if(bitmap!=null) {

            val saveName = "ImageDP_${Date().time}"
            val storageDir: File = context.cacheDir
            val file = File(storageDir, saveName)

            val outputStream = file.outputStream()
            val outputStreamBuffered = outputStream.buffered()

            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                outputStreamBuffered
            )
            outputStreamBuffered.close()
            Log.d("updateProfile", "editProfile: ${file.absolutePath}")
            val fileReqBody: RequestBody =
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
             imageFileBody =
                MultipartBody.Part.createFormData("file", file.name, fileReqBody)


        }
            // Unlike nameImageUploadApi, this launch runs on the IO dispatcher and reads a
            // response object.
            job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(editResponse)) {
                // Without a try/catch, a thrown exception goes to exceptionHandler, which posts
                // it as an error on editResponse.
                val response = apiRepository.editPictureApi("Bearer $token", imageFileBody!!)
                withContext(Dispatchers.Main) {
                    // The raw OkHttp response is logged before the success check, for both
                    // outcomes.
                    Log.d("editProfile", "editProfile: ${response.raw()}")
                    if (response.isSuccessful) {
                        Log.d("editProfile", "editProfile: ${response.body()}")
                        editResponse.postValue(
                            Resource.success(
                                response.body()
                            )
                        )
                        loading.value = false
                    } else {
                        Log.e("editProfile", "error: $response")
                        onError("Error : ${response.message()} ")
                        // A fixed message is posted here, while the other methods forward
                        // response.message().
                        editResponse.postValue(Resource.error("Something Went Wrong", null))
                    }
                }
            }

    }


    /**
     * The states go to profileStatResponse, which getProfileStatTestObserver exposes.
     */
    fun getProfileStatTest(token: String) {
        profileStatResponse.postValue(
                Resource.loading(
                        null
                )
        )
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(profileStatResponse)) {
            try {
                val response = apiRepository.getProfileStatTest("Bearer $token")
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("profileAPI", "success: ${response.body()}")
                        profileStatResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("profileAPI", "error: $response")
                        onError("Error : ${response.message()} ")

                        profileStatResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                profileStatResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    /**
     * A null subjectId means no filter: the query map stays empty.
     */
    fun getProfileStatQuestion(token: String, subjectId: Int? = null) {
        profileStatQuestionResponse.postValue(
                Resource.loading(
                        null
                )
        )
        // For subjectId 5, params becomes {"subjectId" to "5"}; for null, the map is sent with no
        // entries.
        val params = HashMap<String, String>()
        subjectId?.let {
            params["subjectId"] = "${subjectId}"
        }
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(profileStatQuestionResponse)) {
            try {
                // The map is passed to the repository with the token, and the states go to
                // profileStatQuestionResponse.
                val response = apiRepository.getProfileStatQuestion("Bearer $token", params)
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("profileAPI", "success: ${response.body()}")
                        profileStatQuestionResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("profileAPI", "error: $response")
                        onError("Error : ${response.message()} ")

                        profileStatQuestionResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                profileStatQuestionResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    /**
     * Returns profileStatResponse, filled by getProfileStatTest.
     */
    fun getProfileStatTestObserver(): LiveData<Resource<JsonObject>> {
        return profileStatResponse
    }

    fun getProfileStatQuestionObserver(): LiveData<Resource<JsonObject>> {
        return profileStatQuestionResponse
    }

    /**
     * Named for profile edits, it returns apiResponse, which profileEditAPI fills.
     */
    fun getProfileEditObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return apiResponse
    }

    /**
     * Same shape as the other requests, with the states going to paymentLastResponse.
     */
    fun getPaymentLast(token: String) {
        paymentLastResponse.postValue(
                Resource.loading(
                        null
                )
        )
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler(paymentLastResponse)) {
            try {
                val response = apiRepository.getPaymentLast("Bearer $token")
                withContext(Dispatchers.Main) {

                    if (response.isSuccessful) {
                        Log.d("profileAPI", "success: ${response.body()}")
                        paymentLastResponse.postValue(
                                Resource.success(
                                        response.body()
                                )
                        )
                        loading.value = false
                    } else {
                        Log.e("profileAPI", "error: $response")
                        onError("Error : ${response.message()} ")

                        paymentLastResponse.postValue(
                                Resource.error(
                                        response.message(),
                                        null
                                )
                        )
                    }
                }

            } catch (e: Exception) {
                paymentLastResponse.postValue(
                        Resource.error(
                                e.message.toString(),
                                null
                        )
                )
            }
        }
    }

    fun getPaymentLastObserver(): LiveData<Resource<JsonObject>> {
        return paymentLastResponse
    }
    /**
     * Declared after editProfile, which uses it, but property initializers run at construction,
     * before any method can be called.
     */
    private val editResponse = SingleLiveEvent<Resource<JsonObject>>()

    /**
     * Returns the same editResponse that editProfile posts loading, success and error to.
     */
    fun getPictureEditObserver(): SingleLiveEvent<Resource<JsonObject>> {
        return editResponse
    }

    /**
     * Shares its name with the function below; inside the class, the unqualified name without
     * parentheses refers to this property.
     */
    private val checkIfPaidOrFree = MutableLiveData<Resource<JsonObject>>()



    fun checkIfPaidOrFree(token: String) {
        checkIfPaidOrFree.postValue(
            Resource.loading(
                null
            )
        )
        // A new CoroutineScope is built on each call and is not a child of viewModelScope, so the
        // only way to cancel it is through job, while job still points to it.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = apiRepository.checkIfPaidOrFree("Bearer $token")
            withContext(Dispatchers.Main) {

                if (response.isSuccessful) {
                    Log.d("courseAPI", "success: ${response.body()}")
                    checkIfPaidOrFree.postValue(
                        Resource.success(
                            response.body()
                        )
                    )
                    loading.value = false
                } else {
                    Log.e("courseAPI", "error: $response")
                    onError("Error : ${response.message()} ")

                    checkIfPaidOrFree.postValue(
                        Resource.error(
                            response.message(),
                            null
                        )
                    )
                }
            }
        }
    }
    /**
     * Returns the property of the same name, not the function.
     */
    fun checkIfPaidOrFreeObserver(): LiveData<Resource<JsonObject>> {
        return checkIfPaidOrFree
    }

    /**
     * Both values use postValue, so the handlers can call this from IO threads.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Only the last assigned job is cancelled here; requests in viewModelScope end with it,
        // while an earlier checkIfPaidOrFree in its own CoroutineScope keeps running.
        job?.cancel()
    }
}
