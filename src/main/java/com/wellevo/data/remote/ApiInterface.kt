/*
 * Declares the backend endpoints as Retrofit calls whose relative paths resolve against the base
 * URL of whichever ApiFactory instance creates the service. Headers such as the access token come
 * from that client, not from these declarations. Every method returns a Call of the raw
 * ResponseBody, so callers parse the JSON text themselves. Requests take three shapes: multipart
 * part maps, JSON bodies written from maps by the Gson converter, and path or query values.
 */
package com.wellevo.data.remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiInterface {

    /**
     * Each map entry becomes one part named by its key. Despite the nullable types, Retrofit
     * throws at call time for a null map or a null entry value.
     */
    @Multipart
    @POST("register")
    fun onRegister(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody?>?
    ): Call<ResponseBody>

    @Multipart
    @POST("facebook-login")
    fun onFbLogin(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody?>?
    ): Call<ResponseBody>

    @POST("login")
    fun onLogin(@Body map: Map<String, String?>?): Call<ResponseBody>

    @POST("verify-otp")
    fun verifyOtp(
        @Header("app-version") appVersion: String?,
        @Body map: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * Carries no parameters, so the request depends entirely on the headers the client adds.
     */
    @POST("logout")
    fun getLogout(): Call<ResponseBody>

    /**
     * Page numbers travel as text; a null page drops the page parameter from the URL.
     */
    @GET("articles")
    fun getArticlesAPI(@Query("page") pageNo: String?): Call<ResponseBody>

    /**
     * Each null filter is left out of the query string, so any mix of search, type, page and the
     * three post_ values can be sent.
     */
    @GET("posts")
    fun getPostAPI(
        @Query("search") search: String?,
        @Query("type") type: String?,
        @Query("page") pageNo: String?,
        @Query("post_tag") post_tag: String?,
        @Query("post_like") post_like: String?,
        @Query("post_comment") post_comment: String?
    ): Call<ResponseBody>

    @GET("notification-list")
    fun getNotificationAPI(@Query("page") pageNo: String?): Call<ResponseBody>


    @GET("messages")
    fun getMessageAPI(@Query("page") pageNo: String?): Call<ResponseBody>


    @GET("user-comments")
    fun getUserAllCommentApi(@Query("page") pageNo: String?): Call<ResponseBody>


    /**
     * Any? values let one body mix strings, numbers, booleans and nested lists or maps, each
     * written by Gson as its JSON type.
     */
    @POST("add-accountability")
    fun addAccountabilityPostAPI(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @GET("list-accountability-posts")
    fun getAccountabilityPostList(@Query("page") pageNo: String?): Call<ResponseBody>


    @Multipart
    @POST("update-profile")
    fun editProfile(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody?>?
    ): Call<ResponseBody>

    @POST("add-post")
    fun addPost(@Body map: Map<String, String?>?): Call<ResponseBody>

    /**
     * The Int id is written into the path as text, so id 42 gives like-unlike/42.
     */
    @POST("like-unlike/{post_id}")
    fun addLikeUnike(
        @Path("post_id") post_id: Int,
        @Body map: Map<String, String?>?
    ): Call<ResponseBody>

    @GET("dashboard")
    fun getTimerAPI(): Call<ResponseBody>

    @GET("get-product-list")
    fun getProductListAPI(@Query("page") pageNo: String?): Call<ResponseBody>


    @POST("quit-journal")
    fun submitAddJournalAPI(@Body reqData: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @POST("record-cravings")
    fun submitRecordCravingsAPI(@Body reqData: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>


    /**
     * This DELETE carries no body; the target is given only by the id in the path.
     */
    @DELETE("delete-post/{id}")
    fun deletePostAPI(
        @Path("id") postId: Int
    ): Call<ResponseBody>

    @DELETE("delete-account")
    fun deleteAccountAPI(): Call<ResponseBody>

    @DELETE("delete-notifications")
    fun deleteNotificationAPI(): Call<ResponseBody>

    @POST("update-post")
    fun updatePost(@Body map: Map<String, String?>?): Call<ResponseBody>


    @DELETE("delete-comment/{id}")
    fun deleteCommentAPI(
        @Path("id") postId: Int
    ): Call<ResponseBody>

    @POST("comment/{post_id}")
    fun addPostComment(
        @Path("post_id") postId: Int,
        @Body map: Map<String, String?>?
    ): Call<ResponseBody>

    /**
     * The parameter named systemId fills the post_id segment. A nullable path value compiles, but
     * Retrofit throws when it is null, since a path segment cannot be skipped.
     */
    @GET("comments/{post_id}")
    fun getPostDetailApi(
        @Path("post_id") systemId: Int?,
        @Query("page") pageNo: String?
    ): Call<ResponseBody>


    @GET("child-comment/{parent_id}")
    fun getChildCommentApi(
        @Path("parent_id") parent_id: Int?,
        @Query("page") pageNo: String?
    ): Call<ResponseBody>


    @GET("block-user-list")
    fun getUserBlockAPI(
        @Query("search") search: String?,
        @Query("page") pageNo: String?
    ): Call<ResponseBody>

    @GET("dashboard-other-user/{user_id}")
    fun getDashBoardOtherAPI(@Path("user_id") user_id: Int): Call<ResponseBody>

    @POST("block-user")
    fun addBlock(@Body map: Map<String, String?>?): Call<ResponseBody>

    @POST("report-user")
    fun addReport(@Body map: Map<String, String?>?): Call<ResponseBody>

    @POST("reset-timer")
    fun resetTimmer(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>


    @POST("forgot-password")
    fun onForgotPassword(@Body map: Map<String, String?>?): Call<ResponseBody>

    @GET("systems")
    fun getSystems(): Call<ResponseBody>

    /**
     * questions and questions_no take the same path id and pod_type query, so a caller can switch
     * between them by changing only the method it calls.
     */
    @GET("questions/{system_id}")
    fun getQuestionAPI(
        @Path("system_id") systemId: Int?,
        @Query("pod_type") pod_type: String?
    ): Call<ResponseBody>

    @GET("questions_no/{system_id}")
    fun getQuestionAPIWithoutAccessToken(
        @Path("system_id") systemId: Int?,
        @Query("pod_type") pod_type: String?
    ): Call<ResponseBody>

    @GET("user-health-improvement")
    fun getHealthImprovement(
        @Query("page") pageNo: String?
    ): Call<ResponseBody>


    /**
     * Body and query travel together: the map goes into the JSON body while page is appended to
     * the URL, so page "2" gives get-health-data?page=2.
     */
    @POST("get-health-data")
    fun getHealthImprovementForGuestUSer(
        @Body map: Map<String, @JvmSuppressWildcards Any?>?,
        @Query("page") pageNo: String?
    ): Call<ResponseBody>

    @POST("question-answer")
    fun postQuestionAns(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @POST("question-answer-guest")
    fun postQuestionAnsWhenGuestUser(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @POST("verify-details")
    fun getVerifyPayment(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    /**
     * The three values go into the query string of a GET, and null ones are dropped, so the server
     * sees only the values supplied.
     */
    @GET("get-trophies")
    fun getTrophiesGuestUserApi(
        @Query("quit_date_time") quitDate: String?,
        @Query("money_saved") money_saved: String?,
        @Query("nicotine_not_consumed") nicotine_not_consumed: String?
    ): Call<ResponseBody>

    @GET("trophies")
    fun getTrophiesMainApi(): Call<ResponseBody>


    @POST("add-health")
    fun addHealth(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>


    @GET("streak-total")
    fun getTotalPreviousStreak(): Call<ResponseBody>

    @GET("user-streak-history")
    fun getPreviousStreaks(): Call<ResponseBody>

    @GET("get-notification-setting")
    fun getChangeNotificationSettingsList(): Call<ResponseBody>

    @POST("change-notification-settings")
    fun changeNotificationsSettings(@Body map: Map<String, String?>?): Call<ResponseBody>

    @GET("list-notifications")
    fun getCustomNotificationList(): Call<ResponseBody>

    @DELETE("delete-notifications/{id}")
    fun deleteCustomNotification(
        @Path("id") id: Int
    ): Call<ResponseBody>

    @POST("add-custom-notification")
    fun addCustNotification(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @POST("update-notification")
    fun updateCustNotification(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @GET("categories-count")
    fun getCategoriesCount(): Call<ResponseBody>

    @GET("tag-list")
    fun getTagsList(): Call<ResponseBody>

    @GET("categories-count-guest")
    fun getCategoriesCountGuestUser(): Call<ResponseBody>

    @GET("breathing-exercises")
    fun getBreathingListApi(): Call<ResponseBody>

    @POST("finished-with-exercise")
    fun finishWithExercise(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    @POST("saving-goals-guest")
    fun postSavingGoalCalculation(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody>

    /**
     * ResponseBody? affects only Kotlin typing; Retrofit resolves the same converter for it as for
     * the other calls.
     */
    @POST("add-saving-goals")
    fun addGoalsApi(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody?>

    @POST("adjust-saving-goals")
    fun adjustGoalApi(@Body body: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody?>

    /**
     * A POST that still pages through the page query, with the rest of the input in the JSON body.
     */
    @POST("list-saving-goals")
    fun getSavingGoalsList(
        @Body map: Map<String, @JvmSuppressWildcards Any?>?,
        @Query("page") pageNo: String?
    ): Call<ResponseBody?>

    @DELETE("delete-goals/{id}")
    fun deleteGoals(
        @Path("id") postId: Int
    ): Call<ResponseBody>

    @POST("read-withdrawal-tips")
    fun getWithdrawalReadTipsAPI(@Body map: Map<String, @JvmSuppressWildcards Any?>?): Call<ResponseBody?>

    @GET("withdrawal-tips")
    fun getWithdrawalTipsAPI(@Query("page") pageNo: String?): Call<ResponseBody?>

    @GET("withdrawal-tips-guest")
    fun getWithdrawalTipsGuestAPI(): Call<ResponseBody?>

    @GET("list-recorded-cravings")
    fun getRecordedCravingsListAPI(@Query("page") pageNo: String?): Call<ResponseBody?>

    @GET("list-quit-journal")
    fun getQuitJournalListAPI(@Query("page") pageNo: String?): Call<ResponseBody?>

    /**
     * Password fields go in the JSON body; BASIC logging in ApiFactory prints no bodies.
     */
    @POST("reset-password")
    fun onResetPassword(@Body body: Map<String, String?>?): Call<ResponseBody>

    @POST("change-password")
    fun onChangePassword(@Body body: Map<String, String?>?): Call<ResponseBody>

    @GET("get-users-list")
    fun getUsersList(@Query("page") pageNo: String?): Call<ResponseBody?>

    @GET("get-all-questions")
    fun getAllQuestions(): Call<ResponseBody>

    /**
     * Takes no parameters; the user comes only from the headers the client adds.
     */
    @GET("user-transaction-details")
    fun getPaymentStatus(): Call<ResponseBody>
}
