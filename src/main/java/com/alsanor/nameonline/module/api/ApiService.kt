/*
 * Declares the Retrofit endpoints the app calls, grouped by feature: login and registration, study
 * content, tests, videos, community posts, profile and payments. Each method is a suspend call
 * that returns a Retrofit Response. A non-2xx status therefore comes back with a null body() and
 * its content in errorBody() instead of throwing, while connection failures surface as exceptions.
 * Relative paths resolve against the Retrofit instance's base URL and are sent exactly as written,
 * trailing slash included. Protected calls take the complete Authorization header value as a
 * parameter on every call. Login, signUp, verify and both @Url methods send no Authorization
 * header.
 */
package com.alsanor.nameonline.module.api

import com.alsanor.nameonline.chat.model.ModelChat
import com.alsanor.nameonline.daily_test.model.TestRequest
import com.alsanor.nameonline.subscription.response.keys.ResponseGatewayKey
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    // ── Auth ──────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @POST("auth/login/")
    suspend fun login(
        @Field("phone") phone: String
    ): Response<JsonObject>

    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("auth/new/register/")
    suspend fun signUp(
        @Field("email") email: String,
        @Field("phone") phone: String,
        @Field("name")  name: String
    ): Response<JsonObject>

    /**
     * The path sits under api/v2 rather than the mbbs tree, and the phone number travels in the
     * form field named user, next to the token field.
     */
    @FormUrlEncoded
    @POST("api/v2/auth/verify/")
    suspend fun verify(
        @Field("token") token: String,
        @Field("user")  phoneNumber: String
    ): Response<JsonObject>

    /**
     * Sends the caller-built JsonObject as the request body, serialized by the Retrofit converter,
     * together with the Authorization header.
     */
    @POST("api/v1/mbbs/access/fcmToken")
    suspend fun sendFirebaseToken(
        @Header("Authorization") token: String,
        @Body data: JsonObject
    ): Response<JsonObject>

    // ── Home / Dashboard ──────────────────────────────────────────────────────

    @GET("mbbs/home/")
    suspend fun getHomeAPI(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Dashboard reads take only the Authorization header; this one and the test-graph call below
     * share the mbbs/dashboard prefix.
     */
    @GET("mbbs/dashboard/question-of-day/")
    suspend fun getQuestionOfDay(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @GET("mbbs/dashboard/test")
    suspend fun getTestGraph(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    // ── Subjects ──────────────────────────────────────────────────────────────

    @GET("mbbs/subject/")
    suspend fun getSubjectAPI(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Query values are appended to the path, so subjectId 3 yields
     * mbbs/practice/allUnit/?subjectId=3; units are requested per subject, and chapters below per
     * unitId.
     */
    @GET("mbbs/practice/allUnit/")
    suspend fun getUnitsAPI(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: Int
    ): Response<JsonObject>

    @GET("mbbs/practice/detail/")
    suspend fun getChapterAPI(
        @Header("Authorization") token: String,
        @Query("unitId") unitID: Int
    ): Response<JsonObject>

    // ── Revision ──────────────────────────────────────────────────────────────

    @GET("mbbs/revision/")
    suspend fun getRevisionQuestion(
        @Header("Authorization") token: String
    ): Response<JsonArray>

    /**
     * The revision GET above is the only endpoint whose body is parsed as a top-level JsonArray.
     * This POST and the report POST below both target mbbs/revision without a trailing slash and
     * differ only in their form fields.
     */
    @FormUrlEncoded
    @POST("mbbs/revision")
    suspend fun questionRevisionPost(
        @Header("Authorization") token: String,
        @Field("question_id") questionId: Int
    ): Response<JsonObject>

    @FormUrlEncoded
    @POST("mbbs/revision")
    suspend fun questionReportPost(
        @Header("Authorization") token: String,
        @Field("question_id") questionId: Int,
        @Field("title") title: String,
        @Field("description") description: String
    ): Response<JsonObject>

    // ── Practice ──────────────────────────────────────────────────────────────

    @GET("mbbs/practice/quiz/")
    suspend fun getPracticeQuestionAll(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Unlike the all-questions quiz call above, this one takes a subjectId query and uses the
     * start/mobile path.
     */
    @GET("mbbs/practice/start/mobile/")
    suspend fun getPracticeQuestionSubject(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectId: Int
    ): Response<JsonObject>

    // ── QBank ─────────────────────────────────────────────────────────────────

    @GET("mbbs/qbank/stat")
    suspend fun getProfileStatQuestion(
        @Header("Authorization") token: String,
        @QueryMap(encoded = true) map: Map<String, String>
    ): Response<JsonObject>

    /**
     * The qbank stat call above takes free-form query pairs with encoded = true, so Retrofit
     * writes each key and value into the query without percent-encoding them, and callers must
     * pass already-encoded text. This list call takes only the token.
     */
    @GET("mbbs/qbank/list")
    suspend fun getHierarchyLibrary(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @GET("mbbs/qbank/question")
    suspend fun getAllQuestionLibrary(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int
    ): Response<JsonObject>

    /**
     * Shares the chapterId query with the question list above; each call is a separate request for
     * that chapter.
     */
    @GET("mbbs/qbank/qbstatus")
    suspend fun libraryQuestionStatus(
        @Header("Authorization") token: String,
        @Query("chapterId") chapterId: Int
    ): Response<JsonObject>

    /**
     * There are two submit endpoints under mbbs/qbank, qbsubmit here and submit/ below. Both post
     * a JsonObject body whose shape is left entirely to the caller.
     */
    @POST("mbbs/qbank/qbsubmit")
    suspend fun libraryQuestionSubmit(
        @Header("Authorization") token: String,
        @Body json: JsonObject
    ): Response<JsonObject>

    @POST("mbbs/qbank/submit/")
    suspend fun submitPractice(
        @Header("Authorization") token: String,
        @Body body: JsonObject
    ): Response<JsonObject>

    // ── Test ──────────────────────────────────────────────────────────────────

    @GET("mbbs/test/")
    suspend fun getTestList(
        @Header("Authorization") token: String,
        @Query("type") type: String
    ): Response<JsonObject>

    /**
     * Test calls from here down take the numeric test id under the query name testId; for example,
     * testID 12 requests mbbs/test/info/?testId=12.
     */
    @GET("mbbs/test/info/")
    suspend fun getTestInfo(
        @Header("Authorization") token: String,
        @Query("testId") testID: Int
    ): Response<JsonObject>

    @GET("mbbs/test/question/v2")
    suspend fun getTestQuestion(
        @Header("Authorization") token: String,
        @Query("testId") testID: Int
    ): Response<JsonObject>

    @GET("mbbs/test/userResult")
    suspend fun getTestAnswer(
        @Header("Authorization") token: String,
        @Query("testId") testId: Int
    ): Response<JsonObject>

    /**
     * Unlike the other test calls, the submission posts a typed TestRequest as the body,
     * serialized by the Retrofit converter rather than built by hand as JSON.
     */
    @POST("mbbs/test/submit/")
    suspend fun postTest(
        @Header("Authorization") token: String,
        @Body testRequest: TestRequest
    ): Response<JsonObject>

    @GET("mbbs/test/result/")
    suspend fun getTestResult(
        @Header("Authorization") token: String,
        @Query("testId") testID: Int
    ): Response<JsonObject>

    @GET("mbbs/test/stat")
    suspend fun getTestRank(
        @Header("Authorization") token: String,
        @Query("testId") testId: Int
    ): Response<JsonObject>

    /**
     * Per-user test statistics need only the Authorization header, whereas the stat call above is
     * scoped by testId.
     */
    @GET("mbbs/test/user/stat")
    suspend fun getProfileStatTest(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    // ── Video ─────────────────────────────────────────────────────────────────

    @GET("mbbs/video/category")
    suspend fun getVideoForSubjectId(
        @Header("Authorization") token: String,
        @Query("subjectId") subjectid: Int
    ): Response<JsonObject>

    /**
     * Takes no video id or filter beyond the Authorization header.
     */
    @GET("mbbs/video/next")
    suspend fun getNextVideos(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Looks up one video under the query name id, not the videoId name that the comment calls use.
     */
    @GET("mbbs/video/single")
    suspend fun getSingleVideoById(
        @Header("Authorization") token: String,
        @Query("id") videoId: Int
    ): Response<JsonObject>

    @GET("mbbs/video/")
    suspend fun getFreeVideosAPI(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Comment reads and writes mix two channels: videoId or commentId travel in the query string,
     * and any text goes in the form body.
     */
    @GET("mbbs/video/comment/")
    suspend fun getVideoComment(
        @Header("Authorization") token: String,
        @Query("videoId") videoId: Int
    ): Response<JsonObject>

    @GET("mbbs/video/comment/reply")
    suspend fun getVideoCommentReply(
        @Header("Authorization") token: String,
        @Query("commentId") commentId: Int
    ): Response<JsonObject>

    /**
     * On POST the videoId still travels as a query parameter while the comment text is the form
     * field text, so both are needed for one request.
     */
    @FormUrlEncoded
    @POST("mbbs/video/comment/")
    suspend fun postVideoComment(
        @Header("Authorization") token: String,
        @Query("videoId") videoId: Int,
        @Field("text") comment: String
    ): Response<JsonObject>

    /**
     * The vote direction is an Int form field named type; the comment it targets is given by the
     * commentId query.
     */
    @FormUrlEncoded
    @POST("mbbs/video/comment/vote")
    suspend fun postVideoCommentVote(
        @Header("Authorization") token: String,
        @Query("commentId") commentId: Int,
        @Field("type") type: Int
    ): Response<JsonObject>

    /**
     * Replies POST the text field to the same comment/reply path the reply GET above reads, keyed
     * by the commentId query.
     */
    @FormUrlEncoded
    @POST("mbbs/video/comment/reply")
    suspend fun postVideoCommentReply(
        @Header("Authorization") token: String,
        @Query("commentId") commentId: Int,
        @Field("text") comment: String
    ): Response<JsonObject>

    /**
     * The DELETE carries no body: the comment id goes in the query, and the path lacks the
     * trailing slash used by the GET and POST comment calls.
     */
    @DELETE("mbbs/video/comment")
    suspend fun deleteVideoComment(
        @Header("Authorization") token: String,
        @Query("commentId") commentId: Int
    ): Response<JsonObject>

    // ── Announcement ──────────────────────────────────────────────────────────

    @GET("mbbs/announcement/")
    suspend fun getAnnouncementAPI(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int
    ): Response<JsonObject>

    // ── Teacher ───────────────────────────────────────────────────────────────

    @GET("mbbs/teacher/teacher/")
    suspend fun getTeacher(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<JsonObject>

    // ── Poll ──────────────────────────────────────────────────────────────────

    @GET("mbbs/poll/")
    suspend fun getPollAPI(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Creates a poll from a caller-built JsonObject on the same path that the poll GET above
     * reads.
     */
    @POST("mbbs/poll/")
    suspend fun pollPost(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<JsonObject>

    /**
     * Casts a vote as the form fields pollId and pollOptionId, both Ints.
     */
    @FormUrlEncoded
    @POST("mbbs/poll/vote")
    suspend fun pollVote(
        @Header("Authorization") token: String,
        @Field("pollId")       pollId: Int,
        @Field("pollOptionId") pollOptionId: Int
    ): Response<JsonObject>

    // ── Feedback ──────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @POST("mbbs/feedback/")
    suspend fun feedbackPost(
        @Header("Authorization") token: String,
        @Field("description") description: String,
        @Field("rating")      rating: Int = 5
    ): Response<JsonObject>

    // ── Profile ───────────────────────────────────────────────────────────────

    @Multipart
    @POST("mbbs/profile/upload/")
    suspend fun editProfilePicture(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): Response<JsonObject>

    @FormUrlEncoded
    @POST("mbbs/profile/")
    suspend fun editProfile(
        @Header("Authorization") token: String,
        @Field("name") name: String
    ): Response<JsonObject>

    // ── Discussion ────────────────────────────────────────────────────────────

    @GET("mbbs/discussion/")
    suspend fun getDiscussionAPI(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * Posting a discussion sends a JsonObject body to the same path the discussion GET reads;
     * replies below use form fields instead.
     */
    @POST("mbbs/discussion/")
    suspend fun discussionPost(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<JsonObject>

    /**
     * A reply carries the answer text and the parent discussion_id as form fields.
     */
    @FormUrlEncoded
    @POST("mbbs/discussion/answer")
    suspend fun discussionReplyPost(
        @Header("Authorization") token: String,
        @Field("discussion_answer") answer: String,
        @Field("discussion_id")     discussionId: Int
    ): Response<JsonObject>

    /**
     * Fetches replies for one discussion, passing its id under the query name id.
     */
    @GET("mbbs/discussion/ref/")
    suspend fun getDiscussionReply(
        @Header("Authorization") token: String,
        @Query("id") discussionId: Int
    ): Response<JsonObject>

    /**
     * Voting posts a caller-built JsonObject to the t/vote path.
     */
    @POST("mbbs/discussion/t/vote")
    suspend fun discussionVote(
        @Header("Authorization") token: String,
        @Body data: JsonObject
    ): Response<JsonObject>

    // ── Payment ───────────────────────────────────────────────────────────────

    @GET("check")
    suspend fun checkIfPaidOrFree(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    /**
     * This access check lives under mbbs, unlike the check call above, which sits at the root
     * outside the mbbs prefix.
     */
    @GET("mbbs/access/")
    suspend fun access(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @GET("mbbs/payment/type/")
    suspend fun getSubscriptionPlan(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @GET("mbbs/payment/last")
    suspend fun checkPaymentLast(
        @Header("Authorization") token: String
    ): Response<JsonObject>

    @GET
    suspend fun getPaymentGateway(
        @Url url: String
    ): Response<ResponseGatewayKey>

    /**
     * Posts a caller-built JsonObject to the Khalti endpoint; the overload below shares the name
     * but not the path.
     */
    @POST("mbbs/payment/khalti")
    suspend fun setPaymentKhalti(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<JsonObject>

    @POST("mbbs/payment/mobile/khalti-pay-test")
    suspend fun setPaymentKhalti(
        @Header("Authorization") token: String,
        @Query("khaltiToken") rid: String,
        @Query("amount")      amount: Int,
        @Query("testId")      testID: Int
    ): Response<JsonObject>

    /**
     * Sends the transaction reference as the txnRefId query, with no body.
     */
    @POST("mbbs/payment/mobile/esewa")
    suspend fun setPaymentEsewa(
        @Header("Authorization") token: String,
        @Query("txnRefId") rid: String
    ): Response<JsonObject>

    /**
     * This overload of the eSewa call above targets pay-test, sending the same txnRefId query plus
     * testId on its own path.
     */
    @POST("mbbs/payment/mobile/esewa-pay-test")
    suspend fun setPaymentEsewa(
        @Header("Authorization") token: String,
        @Query("txnRefId") rid: String,
        @Query("testId")   testID: Int
    ): Response<JsonObject>

    // ── Chat ──────────────────────────────────────────────────────────────────

    @FormUrlEncoded
    @POST
    suspend fun getModelChat(
        @Url url: String,
        @FieldMap params: Map<String, String>
    ): Response<ModelChat>
}
