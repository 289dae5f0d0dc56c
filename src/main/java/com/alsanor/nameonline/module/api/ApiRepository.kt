/*
 * Gives view models one injected place to call the remote API: nearly every method forwards its
 * arguments unchanged to the matching ApiService suspend call and returns the Retrofit Response
 * without reading its status or body. Most calls take the auth token as their first argument, but
 * getPaymentGateway and getModelChat take a full URL instead. The only method with its own logic
 * is uploadNameAndImage. It picks which profile calls to make from the inputs that are present and
 * runs them as child coroutines through uploadName, uploadImage and awaitAll. No state is kept
 * apart from the apiService reference, so the methods can be called in any order.
 */
package com.alsanor.nameonline.module.api

import com.alsanor.nameonline.chat.model.ModelChat
import com.alsanor.nameonline.daily_test.model.TestRequest
import com.alsanor.nameonline.module.base.BaseRepository
import com.alsanor.nameonline.subscription.response.keys.ResponseGatewayKey
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * apiService is a var, so anything holding this repository can replace the service after
 * injection; each method reads it at call time.
 */
class ApiRepository @Inject constructor(var apiService: ApiService) : BaseRepository() {

    suspend fun login(phone: String): Response<JsonObject> = apiService.login(phone)

    suspend fun access(token: String): Response<JsonObject> = apiService.access(token)

    suspend fun signUp(
        email: String,
        phone: String,
        name: String
    ): Response<JsonObject> = apiService.signUp(email, phone, name)

    suspend fun verify(code: String, phone: String): Response<JsonObject> =
        apiService.verify(code, phone)

    suspend fun homeAPI(token: String): Response<JsonObject> = apiService.getHomeAPI(token)

    suspend fun subjectAPI(token: String): Response<JsonObject> = apiService.getSubjectAPI(token)
    suspend fun freeVideoAPI(token: String): Response<JsonObject> =
        apiService.getFreeVideosAPI(token)

    suspend fun announcementAPI(token: String, limit: Int): Response<JsonObject> =
        apiService.getAnnouncementAPI(token, limit)

    suspend fun unitAPI(token: String, subjectId: Int): Response<JsonObject> =
        apiService.getUnitsAPI(token, subjectId)

    suspend fun chapterAPI(token: String, unitID: Int): Response<JsonObject> =
        apiService.getChapterAPI(token, unitID)

    suspend fun discussionAPI(token: String): Response<JsonObject> = apiService.getDiscussionAPI(token)

    suspend fun pollAPI(token: String): Response<JsonObject> = apiService.getPollAPI(token)

    suspend fun pollVoteAPI(token: String, pollId: Int, optionId: Int): Response<JsonObject> =
        apiService.pollVote(token, pollId, optionId)

    suspend fun discussionVoteAPI(token: String, jsonObject: JsonObject): Response<JsonObject> =
        apiService.discussionVote(token, jsonObject)

    suspend fun discussionReplyAPI(token: String, discussionId: Int): Response<JsonObject> =
        apiService.getDiscussionReply(token, discussionId)

    suspend fun discussionReplyPostAPI(
        token: String,
        message: String,
        discussionId: Int
    ): Response<JsonObject> =
        apiService.discussionReplyPost(token, message, discussionId)

    suspend fun postDiscussionAPI(token: String, jsonObject: JsonObject): Response<JsonObject> =
        apiService.discussionPost(token, jsonObject)

    suspend fun postPollAPI(token: String, jsonObject: JsonObject): Response<JsonObject> =
        apiService.pollPost(token, jsonObject)

    /**
     * The third argument is always the fixed value 5, so callers cannot choose it.
     */
    suspend fun feedbackPostAPI(token: String, feedback: String): Response<JsonObject> =
        apiService.feedbackPost(token, feedback, 5)

    suspend fun subscriptionPlanAPI(token: String): Response<JsonObject> =
        apiService.getSubscriptionPlan(token)

    suspend fun getPracticeQuestionAll(token: String): Response<JsonObject> =
        apiService.getPracticeQuestionAll(token)

    suspend fun getPracticeQuestionSubject(
        token: String,
        subjectId: Int
    ): Response<JsonObject> =
        apiService.getPracticeQuestionSubject(token, subjectId)

    suspend fun submitPractice(token: String, jsonObject: JsonObject): Response<JsonObject> =
        apiService.submitPractice(token, jsonObject)

    suspend fun editProfile(token: String, name: String): Response<JsonObject> =
        apiService.editProfile(token, name)

    /**
     * Unlike uploadImage, this returns the Response, so the caller can check the status and body
     * of the upload.
     */
    suspend fun editPictureApi(
        token: String,
        photo: MultipartBody.Part
    ): Response<JsonObject> = apiService.editProfilePicture(token, photo)


    // Uploads the name and/or the photo, whichever is given, in parallel when both are.
    suspend fun uploadNameAndImage(token: String, name: String, photo: MultipartBody.Part?): Any =
        coroutineScope {
            // The result type is Any because the branches end in different values: Unit from
            // awaitAll or from the nothing-to-send case, or the Job from launch when only a photo
            // is sent. coroutineScope returns only after every launched child completes. If one
            // upload throws, the other is cancelled and the exception is rethrown from here.
            if (name.isNotEmpty() && photo != null) {
                val nameJob = launch {
                    uploadName(token, name)
                }
                val imageJob = launch {
                    uploadImage(token, photo)
                }
                // Both uploads run concurrently. For example, with name "A" and a photo, two
                // requests are in flight at once and this waits for both.
                awaitAll(nameJob, imageJob)
            } else if (name.isEmpty()) {
                if (photo != null) {
                    launch {
                        uploadImage(token, photo)
                    }
                } else {
                    // Empty name and null photo: no request is made and Unit is returned.
                    Unit
                }
            } else {
                // Non-empty name with a null photo: only the name is sent.
                val nameJob = launch {
                    uploadName(token, name)
                }
                awaitAll(nameJob)
            }
        }

    /**
     * The Response is discarded, so an HTTP error status never reaches uploadNameAndImage; only
     * thrown exceptions, such as network failures, do.
     */
    suspend fun uploadName(token: String, name: String) {
        apiService.editProfile(token, name)
    }

    /**
     * As with uploadName, the Response is discarded and only exceptions propagate.
     */
    suspend fun uploadImage(token: String, photo: MultipartBody.Part) {
        apiService.editProfilePicture(token, photo)
    }

    /**
     * joinAll waits for every job to finish but does not itself rethrow a child's failure;
     * failures reach the caller through the enclosing coroutineScope instead. Called with no jobs,
     * it returns at once.
     */
    suspend fun awaitAll(vararg jobs: Job) = jobs.asList().joinAll()


    suspend fun questionRevisionPost(
        token: String,
        questionId: Int
    ): Response<JsonObject> = apiService.questionRevisionPost(token, questionId)

    suspend fun questionReportPost(
        token: String,
        questionId: Int,
        title: String,
        description: String
    ): Response<JsonObject> =
        apiService.questionReportPost(token, questionId, title, description)

    /**
     * Unlike the other reads, this parses the body as a JsonArray rather than a JsonObject.
     */
    suspend fun revisionAPI(token: String): Response<JsonArray> =
        apiService.getRevisionQuestion(token)

    suspend fun teacherAPI(token: String, limit: Int, offset: Int): Response<JsonObject> =
        apiService.getTeacher(token, limit, offset)

    suspend fun getNextVideosAPI(token: String): Response<JsonObject> =
        apiService.getNextVideos(token)

    suspend fun getVideoCommentAPI(token: String, videoID: Int): Response<JsonObject> =
        apiService.getVideoComment(token, videoID)

    /**
     * Always passes the fixed value 1 as the third argument, so this method can send only that one
     * vote value.
     */
    suspend fun likeCommentAPI(token: String, commentId: Int): Response<JsonObject> =
        apiService.postVideoCommentVote(token, commentId, 1)

    suspend fun deleteVideoComment(token: String, commentId: Int): Response<JsonObject> =
        apiService.deleteVideoComment(token, commentId)

    suspend fun postVideoCommentAPI(
        token: String,
        videoID: Int,
        comment: String
    ): Response<JsonObject> = apiService.postVideoComment(token, videoID, comment)

    suspend fun getCommentReplyAPI(token: String, commentId: Int): Response<JsonObject> =
        apiService.getVideoCommentReply(token, commentId)

    suspend fun postCommentReplyAPI(
        token: String,
        commentId: Int,
        text: String
    ): Response<JsonObject> = apiService.postVideoCommentReply(token, commentId, text)

    suspend fun getTestListAPI(token: String, type: String): Response<JsonObject> =
        apiService.getTestList(token, type)

    suspend fun getTestInfoAPI(token: String, testId: Int): Response<JsonObject> =
        apiService.getTestInfo(token, testId)

    suspend fun getTestQuestionAPI(token: String, testId: Int): Response<JsonObject> =
        apiService.getTestQuestion(token, testId)

    suspend fun getTestResultAPI(token: String, testId: Int): Response<JsonObject> =
        apiService.getTestResult(token, testId)

    suspend fun getProfileStatTest(token: String): Response<JsonObject> =
        apiService.getProfileStatTest(token)

    /**
     * The map is forwarded unchanged, so the caller decides every key and value sent.
     */
    suspend fun getProfileStatQuestion(
        token: String,
        map: Map<String, String>
    ): Response<JsonObject> =
        apiService.getProfileStatQuestion(token, map)

    suspend fun checkIfPaidOrFree(token: String): Response<JsonObject> =
        apiService.checkIfPaidOrFree(token)

    suspend fun getPaymentLast(token: String): Response<JsonObject> =
        apiService.checkPaymentLast(token)

    suspend fun getVideoForSubjectId(
        token: String,
        subjectId: Int
    ): Response<JsonObject> = apiService.getVideoForSubjectId(token, subjectId)

    suspend fun getSingleVideoById(
        token: String,
        videoId: Int
    ): Response<JsonObject> = apiService.getSingleVideoById(token, videoId)

    /**
     * Sends the TestRequest model directly rather than a JsonObject built by the caller.
     */
    suspend fun submitTestAPI(token: String, testRequest: TestRequest): Response<JsonObject> {
        return apiService.postTest(token, testRequest)
    }


    suspend fun getTestAnswer(token: String, testId: Int): Response<JsonObject> {
        return apiService.getTestAnswer(token, testId)
    }


    suspend fun getTestRank(token: String, testId: Int): Response<JsonObject> {
        return apiService.getTestRank(token, testId)
    }


    /**
     * This overload sends a prebuilt JsonObject. The four-argument overload further down passes
     * its fields and a testId separately.
     */
    suspend fun setPaymentKhalti(token: String, jsonObject: JsonObject): Response<JsonObject> =
        apiService.setPaymentKhalti(token, jsonObject)

    suspend fun setPaymentEsewa(token: String, refid: String): Response<JsonObject> =
        apiService.setPaymentEsewa(token, refid)

    /**
     * Takes a complete URL instead of a token and parses the body into ResponseGatewayKey rather
     * than a JsonObject.
     */
    suspend fun getPaymentGateway(fullUrl: String): Response<ResponseGatewayKey> =
        apiService.getPaymentGateway(fullUrl)

    suspend fun getTestGraph(token: String): Response<JsonObject> = apiService.getTestGraph(token)

    suspend fun getHierarchyLibrary(
        token: String
    ): Response<JsonObject> = apiService.getHierarchyLibrary(token)

    suspend fun getAllQuestionLibrary(
        token: String, chapterId: Int
    ): Response<JsonObject> = apiService.getAllQuestionLibrary(token, chapterId)

    suspend fun libraryQuestionSubmit(
        token: String, json: JsonObject
    ): Response<JsonObject> = apiService.libraryQuestionSubmit(token, json)

    suspend fun libraryQuestionStatus(
        token: String, chapterId: Int
    ): Response<JsonObject> = apiService.libraryQuestionStatus(token, chapterId)

    /**
     * The compiler picks this overload from its four parameters. authToken and token are separate
     * values, and both are forwarded along with amount and testId.
     */
    suspend fun setPaymentKhalti(
        authToken: String,
        token: String,
        amount: Int,
        testId: Int
    ): Response<JsonObject> {
        return apiService.setPaymentKhalti(authToken, token, amount, testId)
    }

    /**
     * Differs from the two-argument setPaymentEsewa only in that it also forwards testId.
     */
    suspend fun setPaymentEsewa(
        token: String,
        refid: String,
        testId: Int
    ): Response<JsonObject> {
        return apiService.setPaymentEsewa(token, refid, testId)
    }

    /**
     * fcmToken is a JsonObject body sent alongside the auth token. Nothing here reads or checks
     * its contents.
     */
    suspend fun sendFirebaseToken(
        token: String,
        fcmToken: JsonObject
    ): Response<JsonObject> =
        apiService.sendFirebaseToken(token, fcmToken)

    /**
     * Takes a URL and a map of form fields instead of a token, and parses the body into ModelChat.
     */
    suspend fun getModelChat(url: String, params: Map<String, String>): Response<ModelChat> =
        apiService.getModelChat(url, params)

}
