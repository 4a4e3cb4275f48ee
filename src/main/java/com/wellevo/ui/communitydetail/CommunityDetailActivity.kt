/*
 * Shows one community post with its paginated comments and lets the viewer comment, like the post
 * or a comment, and report or block the post's or a comment's author. A post bean arrives through
 * the intent. callPostDetail then fetches the post and a page of comments, and onResponse merges
 * them into list, which backs CommentAdapter, while the scroll listener asks for the next page.
 * Click handlers first set shared fields such as checkClickReportRequest, commentBean,
 * selectPosition, checkLikeCondition and isLike, then start a request whose callbacks read those
 * fields back. So each field must be set before its request starts. Tapping a comment opens
 * DetailCommentActivity, and its result refreshes the counters and reloads the comments.
 */
package com.wellevo.ui.communitydetail

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.MyApplication
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.base.BaseActivity
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.ui.community.response.AddReportResponse
import com.wellevo.ui.communitydetail.adapter.CommentAdapter
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.ui.communitydetail.response.AddPostCommentResponse
import com.wellevo.ui.communitydetail.response.GetPostDetailResponse
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity
import com.wellevo.ui.communityforum.response.LikeUnlikeResponse
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants

import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_community_detail.*

import org.apache.commons.lang3.StringEscapeUtils

/**
 * Implements MyApplication.ChatListener so that onResume can register this screen with the chat
 * connection, which onPause disconnects again.
 */
class CommunityDetailActivity : BaseActivity(), MyApplication.ChatListener {

    /**
     * Comments shown by the list. The adapter is built with this very instance, so rows change
     * only by mutating it in place and then calling notifyDataSetChanged.
     */
    private var list = ArrayList<PostCommentBean>()
    /**
     * The last page response from a paged load; the scroll listener reads its next_page_url to
     * decide whether another page exists.
     */
    private var getPostDetailResponse: GetPostDetailResponse? = null
    /**
     * False while a page request is in flight; set back by onResponse or onFailure.
     */
    private var paginationCheck = true
    /**
     * Page number the next paged request asks for. It goes up by one after each successful page
     * load and is reset to 1 before a full reload.
     */
    private var pageCount = 1
    /**
     * The post being shown; it starts from the intent and is replaced by the server's bean
     * whenever a detail response carries one.
     */
    private var postBean: PostListBean? = null
    /**
     * Set to false while DetailCommentActivity is being opened, so repeated taps start only one
     * screen; onActivityResult sets it back.
     */
    private var clikeListView = true
    /**
     * The comment last long-pressed, tapped or liked; the report, block and detail flows read it.
     */
    private var commentBean: PostCommentBean? = null
    // true when a report or block targets the post author, false when it targets a comment author
    private var checkClickReportRequest = true
    /**
     * Report reason typed in the report dialog; validateAddReport requires it to be non-blank
     * before the report is sent.
     */
    private var description = ""
    /**
     * Post id passed to the like endpoint: the post's own id for a post like, or the comment's
     * postId for a comment like.
     */
    private var localPostId:Int? = null
    /**
     * Empty for a post like and the comment id for a comment like; sent as comment_id.
     */
    private var localCommentId = ""
    /**
     * Adapter position of the comment being liked; the like response writes the new state into
     * list at this index.
     */
    private var selectPosition:Int? = null
    /**
     * LIKE or UNLIKE, sent as the request type.
     */
    private var isLike: String? = null
    /**
     * Value written into the comment's isLiked once the like request succeeds.
     */
    private var isLikeValue: String? = null
    /**
     * Like count the comment shows after a successful like request; it is worked out before the
     * request is sent.
     */
    private var isLikeCount: String? = null
    /**
     * True for a comment like and false for a post like; it picks which branch of the like
     * response runs.
     */
    private var checkLikeCondition = true
    private var localPageCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_community_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The name is set from the bean already shown, before the new intent replaces it. A POST_BEAN
     * extra is used as the bean; otherwise a bean holding only the id is built. Either way
     * comments reload from page 1.
     */
    override fun onNewIntent(data: Intent?) {
        super.onNewIntent(data)
        val userName = findViewById<View>(R.id.userNameTV) as TextView
        userName.text = postBean!!.userName
        if (data!!.hasExtra(AppConstants.POST_BEAN)) {
            postBean = data.getSerializableExtra(AppConstants.POST_BEAN) as PostListBean?
            pageCount = 1
            list.clear()
            callPostDetail(true, pageCount)
        } else {
            val bundle = data.extras
            postBean = PostListBean().apply {
                this.id=
                    CommonUtils.isStringDataNullOrBlank(bundle!!.getString(ServerParsingConstants.POST_ID))
            }
            pageCount = 1
            list.clear()
            callPostDetail(true, pageCount)
        }
        // This reads the bean taken from the intent; the server's bean replaces it only when the
        // detail response arrives.
        if (!AppPreference.getValue(PreferenceKeys.USER_ID)!!.equals(postBean!!.userId)) {
            val headerDotIV = findViewById<View>(R.id.headerDotIV) as ImageView
            headerDotIV.visibility = View.VISIBLE
        } else {
            val headerDotIV = findViewById<View>(R.id.headerDotIV) as ImageView
            headerDotIV.visibility = View.INVISIBLE
        }

        try {
            if (postBean!!.getIsProUSer()) {
                txtPro!!.visibility = View.VISIBLE
            } else {
                txtPro!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The order matters here: postBean is set first because the lines after it dereference it. The
     * adapter is attached before the first request because onResponse calls notifyDataSetChanged
     * on it.
     */
    private fun init() {
        checkUserBlock()
        // A POST_BEAN extra gives a full bean. A notification bundle with POST_ID gives a bean
        // holding only the id, and the rest is filled in when the detail response replaces it.
        if (intent.hasExtra(AppConstants.POST_BEAN)) {
            postBean = intent.getSerializableExtra(AppConstants.POST_BEAN) as PostListBean?
        } else {
            val bundle = intent.extras
            if (bundle != null) {
                if (this.intent.extras!!.containsKey(AppConstants.NOTIFICATION_INTENT)) {
                    val bundle1 = this.intent.extras
                    postBean = PostListBean().apply {
                        this.id=
                            CommonUtils.isStringDataNullOrBlank(bundle1!!.getString(ServerParsingConstants.POST_ID))
                    }
                }
            }
        }
        headerTV.text = resources.getString(R.string.community_forum)
        // The overflow icon opens report and block actions, so it is shown only to viewers who are
        // not the post's author.
        if (!AppPreference.getValue(PreferenceKeys.USER_ID)!!.equals(postBean!!.userId)) {
            val headerDotIV = findViewById<View>(R.id.headerDotIV) as ImageView
            headerDotIV.visibility = View.VISIBLE
        } else {
            val headerDotIV = findViewById<View>(R.id.headerDotIV) as ImageView
            headerDotIV.visibility = View.INVISIBLE
        }

        headerDotIV.setImageResource(R.mipmap.ic_more_black)
        imgBack.visibility = View.VISIBLE
        setListener()
        // Any exception from the pro check is swallowed, and txtPro then keeps its layout
        // visibility.
        try {
            if (postBean!!.getIsProUSer()) {
                txtPro!!.visibility = View.VISIBLE
            } else {
                txtPro!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        initializeAdapter()

        findViewById<RecyclerView>(R.id.commentRecycle).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Casts to LinearLayoutManager, which holds because initializeAdapter installs
                // that manager.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = linearLayoutManager.getChildCount()
                val totalItemCount = linearLayoutManager.getItemCount()
                val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                if (CommonUtils.isInternetOn(this@CommunityDetailActivity)) {
                    // Until the first page response is stored, a scroll rebuilds the adapter
                    // instead of paging; paging starts once getPostDetailResponse is set.
                    if (recyclerView.adapter != null && getPostDetailResponse != null) {
                        // A blank next_page_url means the last page is loaded, so no further
                        // request is made.
                        if (CommonUtils.checkString(getPostDetailResponse!!.next_page_url)) {
                            // Fires when the last row is on screen. For example, with 20 items and
                            // 5 visible from position 15, 5 + 15 == 20. paginationCheck is cleared
                            // before the call so further scroll events cannot start a second
                            // request; onResponse or onFailure sets it back.
                            if (paginationCheck && visibleItemCount + pastVisibleItems == totalItemCount) {
                                // findFirstVisibleItemPosition returns -1 when no row is laid out,
                                // and this guard skips that case.
                                if (pastVisibleItems >= 0) {
                                    paginationCheck = false
                                    callPostDetail(true, pageCount)
                                }
                            }
                        }
                    } else {
                        initializeAdapter()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
        callPostDetail(true, pageCount)
    }

    /**
     * Reconnects the chat socket when the device is online and the application reports it is not
     * connected, passing this activity as the listener.
     */
    override fun onResume() {
        super.onResume()
        if (CommonUtils.isInternetOn(this)) {
            if (!MyApplication.instance?.isConnected!!) {
                MyApplication.instance?.getChatMessage(this, this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Always disconnects when the screen leaves the foreground; onResume reconnects if needed.
        MyApplication.instance!!.socketDisconnect()
    }

    /**
     * Copies the post's fields into the header card. It runs only after a detail response whose
     * post is available.
     */
    private fun initailizedPostValue() {
        // The trophy row is shown only when trophyImage is non-empty; otherwise it is hidden.
        if (CommonUtils.checkString(postBean!!.trophyImage)) {
            val trophyRelative = findViewById<View>(R.id.awordRelative) as RelativeLayout
            trophyRelative.visibility = View.VISIBLE
            val awordTV = findViewById<View>(R.id.awordTV) as TextView
            awordTV.text = postBean!!.trophyTitle
            CommonUtils.addImages(
                this,
                postBean!!.trophyImage,
                findViewById<View>(R.id.awordIV) as ImageView
            )
        } else {
            findViewById<View>(R.id.awordRelative).visibility = View.GONE
        }

        val headerTV = findViewById<View>(R.id.headerTV) as TextView
        headerTV.text = resources.getString(R.string.community_forum)

        val userName = findViewById<View>(R.id.userNameTV) as TextView
        userName.text = postBean!!.userName

        val likeComment = findViewById<View>(R.id.likeCommentCountTV) as TextView
        // Shows totalPost in brackets; for example, a totalPost of "12" displays " (12)".
        likeComment.text = " (" + postBean!!.totalPost + ")"

        val timeTV = findViewById<View>(R.id.timeTV) as TextView
        timeTV.text = postBean!!.created_at

        val titleTV = findViewById<View>(R.id.titleTV) as TextView
        // unescapeJava turns escape sequences stored in the text, such as a backslash followed by
        // n, back into the characters they stand for.
        titleTV.text = StringEscapeUtils.unescapeJava(postBean!!.title)

        val descriptionTV = findViewById<View>(R.id.descriptionTV) as TextView
        descriptionTV.text = StringEscapeUtils.unescapeJava(postBean!!.description)

        val likeTV = findViewById<View>(R.id.likeTV) as TextView
        likeTV.text = postBean!!.likeCount

        val commentTV = findViewById<View>(R.id.commentTV) as TextView
        commentTV.text = postBean!!.commentCount

        // Only the string "1" counts as liked; any other value shows the inactive icon.
        if (postBean!!.isLike!!.equals("1")) {
            findViewById<ImageView>(R.id.likeIV)
                .setImageResource(R.mipmap.ic_like_active)
        } else {
            findViewById<ImageView>(R.id.likeIV)
                .setImageResource(R.mipmap.ic_like_deactive)
        }
        // A blank profile URL is passed on as null rather than as the empty string.
        if (CommonUtils.checkString(postBean!!.userProfile)) {
            CommonUtils.showProfile(
                this, postBean!!.userProfile,
                findViewById<View>(R.id.userIV) as ImageView
            )
        } else {
            CommonUtils.showProfile(this, null, findViewById<View>(R.id.userIV) as ImageView)
        }

        try {
            if (postBean!!.getIsProUSer()) {
                txtPro!!.visibility = View.VISIBLE
            } else {
                txtPro!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
        imageViewEnter.setOnClickListener(clickListener)
        likeIV.setOnClickListener(clickListener)
        headerDotIV.setOnClickListener(clickListener)
    }

    /**
     * One listener serves the back, send, like and overflow views wired in setListener.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.likeIV -> {
                // Post-level like: an empty localCommentId and checkLikeCondition false make the
                // like response update the post header instead of a comment row. isLike is parsed
                // as an integer, so 0 means not yet liked.
                localPostId = postBean!!.id!!.toInt()
                localCommentId = ""
                checkLikeCondition = false
                if (postBean!!.isLike!!.toInt() == 0) {
                    isLike = AppConstants.LIKE
                } else {
                    isLike = AppConstants.UNLIKE
                }
                callLikeAPI()
            }
            R.id.headerDotIV -> {
                // checkClickReportRequest must be set before the dialog opens, because the
                // ItemEventListener callbacks read it to pick the post author as the target.
                if (!AppPreference.getValue(PreferenceKeys.USER_ID)!!.equals(postBean!!.userId)) {
                    checkClickReportRequest = true
                    DialogUtils.blockAlertDialog(
                        this,
                        ItemEventListener()
                    )
                }
            }
            R.id.imgBack -> {
                onBackPressed()
            }
            R.id.imageViewEnter -> {
                callAddCommentAPI()
            }
        }
    }

    /**
     * Always finishes with RESULT_OK and an empty intent instead of the default back behaviour;
     * the block flow also calls it to leave after blocking the post author.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * checkCondition true loads a page of comments plus the post. False is the refresh after
     * adding a comment, where only the first comment of the result is used.
     */
    private fun callPostDetail(checkCondition: Boolean, count: Int) {
        if (CommonUtils.isInternetOn(this)) {
            callPostdetailApi(checkCondition, count)
        } else {
            DialogUtils.showAlertDialog(
                this, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * The progress UI depends on the pageCount field, not on count: page 1 gets a blocking dialog
     * and later pages get the inline bar. With checkCondition false no new indicator is shown, and
     * the dialog from addPostComment is hidden in onResponse.
     */
    private fun callPostdetailApi(checkCondition: Boolean, count: Int) {
        if (checkCondition) {
            if (pageCount == 1) {
                DialogUtils.showProgressDialog(
                    this,
                    resources.getString(R.string.LOADING)
                )
            } else {

                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            }
        }
        // This local shadows the field; onResponse stores the result in the field explicitly
        // through the activity reference.
        val getPostDetailResponse = GetPostDetailResponse()
        getPostDetailResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            postBean!!.id!!.toInt(), object : NetworkResponseCallback<GetPostDetailResponse> {
                override fun onUpdateAppVersion(jsonObjString: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        jsonObjString,
                        ItemEventListener()
                    )
                }

                override fun onResponse(data: GetPostDetailResponse) {

                    // Only paged loads store the response. The refresh after a comment fetches
                    // page 1, and storing that would overwrite the next_page_url the scroll
                    // listener relies on.
                    if (checkCondition) {
                        this@CommunityDetailActivity.getPostDetailResponse = data
                    }
                    DialogUtils.hideProgressDialog()
                    if (!checkCondition) {
                        // After a new comment, page 1's first comment is treated as the one just
                        // added and inserted at the top, and commentCount goes up by one, for
                        // example from "4" to "5".
                        list.add(0, data.getPostCommentList()[0])
                        postBean!!.commentCount = ((postBean!!.commentCount!!.toInt() + 1).toString())
                        findViewById<TextView>(R.id.commentTV).text = postBean!!.commentCount
                    } else {
                        // Comments whose id is already listed are skipped. For example, with ids 1
                        // to 20 loaded and a page returning 18 to 27, only 21 to 27 are appended.
                        list.addAll(data.getPostCommentList().filter { comment -> list.none { it.id == comment.id } })
                        pageCount++
                    }
                    findViewById<RecyclerView>(R.id.commentRecycle).adapter!!.notifyDataSetChanged()

                    if (list != null && list.size < 1) {
                        findViewById<TextView>(R.id.txtNoArticalFound).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.txtNoArticalFound).visibility = View.GONE
                    }
                    // Re-enables paging now that the request is done, so the next bottom-of-list
                    // scroll can load the following page.
                    paginationCheck = true
                    DialogUtils.hideProgressDialog()
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    // When the response carries a post, it replaces postBean. If the post is
                    // marked unavailable, the body is hidden and the no-post message is shown
                    // instead.
                    if(data.getPostListBean()!=null){
                        this@CommunityDetailActivity.postBean = data.getPostListBean()
                        if (postBean!!.getIsPostValaible()) {
                            initailizedPostValue()
                            findViewById<LinearLayout>(R.id.viewLL).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.txtNoPost).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.viewLL).visibility = View.GONE
                            findViewById<TextView>(R.id.txtNoPost).visibility = View.VISIBLE
                        }
                    }
                }

                // Also restores paginationCheck so that scrolling can try the failed page again.
                override fun onFailure(appErrorMessage: String) {
                    DialogUtils.hideProgressDialog()
                    paginationCheck = true
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        this@CommunityDetailActivity.resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type), message
                    )
                }

                override fun onSessionExpire(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@CommunityDetailActivity)
                }
            }, count)
    }

    /**
     * escapeJava encodes the comment, so a typed line break is sent as a backslash followed by n;
     * initailizedPostValue applies the reverse when showing post text.
     */
    private fun prepareRequestHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["comment"] =
            StringEscapeUtils.escapeJava(findViewById<EditText>(R.id.editTextMessage).text.toString())
        hashMap["parent_id"] = ""
        return hashMap
    }

    /**
     * Needs isLike to be set beforehand; both like paths set it before calling callLikeAPI.
     */
    private fun prepareCommentHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["comment_id"] = localCommentId
        hashMap["type"] = isLike!!
        return hashMap
    }

    /**
     * Builds the report body for whichever author checkClickReportRequest selects. For the post,
     * text comes from getReportText applied to its title and description. For a comment, text is
     * the comment itself and id is the comment id.
     */
    private fun prepareReportHashMap(): HashMap<String, String> {

        if (checkClickReportRequest) {
            val hashMap = HashMap<String, String>()
            hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
            hashMap["to_id"] = postBean!!.userId!!
            hashMap["type"] = AppConstants.TYPE_POST!!
            hashMap["reason"] = description
            hashMap["id"] = postBean!!.id!!
            hashMap["text"] =
                CommonUtils.getReportText(postBean!!.title!!, postBean!!.description!!)
            return hashMap
        } else {
            val hashMap = HashMap<String, String>()
            hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
            hashMap["to_id"] = commentBean!!.userId!!
            hashMap["type"] = AppConstants.TYPE_POST
            hashMap["reason"] = description
            hashMap["text"] = commentBean!!.comment!!
            hashMap["id"] = commentBean!!.id!!
            return hashMap
        }
    }

    /**
     * Checks only that the reason is non-blank and shows a message when it is not.
     */
    private fun validateAddReport(): Boolean {
        var isValidate = true
        if (!CommonUtils.checkString(description)) {
            CommonUtils.showMessage(resources.getString(R.string.enter_description), this)
            isValidate = false
        }
        return isValidate
    }

    /**
     * The request goes out only when the device is online and the comment field is non-blank.
     */
    private fun callAddCommentAPI() {
        if (CommonUtils.isInternetOn(this)) {
            if (validate()) {
                addPostComment()
            }
        } else {
            DialogUtils.showAlertDialog(
                this, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * A blank comment shows the error on the input field itself and blocks sending.
     */
    private fun validate(): Boolean {
        var isValidate = true
        if (!CommonUtils.checkString(findViewById<EditText>(R.id.editTextMessage).text.toString())) {
            findViewById<EditText>(R.id.editTextMessage).error =
                resources.getString(R.string.please_enter_comment)
            isValidate = false
        }
        return isValidate
    }

    /**
     * The progress dialog opened here stays up until the follow-up detail refresh finishes.
     */
    private fun addPostComment() {
        DialogUtils.showProgressDialog(this@CommunityDetailActivity, resources.getString(R.string.LOADING))
        val addPostCommentResponse = AddPostCommentResponse()
        addPostCommentResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            postBean!!.id!!.toInt(), prepareRequestHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(jsonObjString: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        jsonObjString,
                        ItemEventListener()
                    )
                }

                // On success the comment list is not reloaded. callPostDetail(false, 1) fetches
                // page 1 and inserts its first comment, and then the input is cleared.
                override fun onResponse(data: String) {
                    callPostDetail(false, 1)
                    findViewById<EditText>(R.id.editTextMessage).setText("")
                }

                override fun onFailure(appErrorMessage: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        this@CommunityDetailActivity.resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type), message
                    )
                }

                override fun onSessionExpire(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@CommunityDetailActivity)
                }
            })
    }

    /**
     * Attaches the layout manager and an adapter over list, and routes the adapter's tap,
     * long-press and like callbacks into the shared fields here.
     */
    private fun initializeAdapter() {
        findViewById<RecyclerView>(R.id.commentRecycle).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.commentRecycle).adapter = CommentAdapter(
            this, this.list
        )
        (findViewById<RecyclerView>(R.id.commentRecycle).adapter as CommentAdapter)
            .setOntemClickListener(object : CommentAdapter.OnItemClickListener {

                // Long-pressing another user's comment opens report and block actions for that
                // author; long-presses on the viewer's own comments do nothing.
                override fun onLongPress(obj: PostCommentBean) {
                    if (!AppPreference.getValue(PreferenceKeys.USER_ID)!!.equals(obj.userId)) {
                        checkClickReportRequest = false
                        commentBean = obj
                        DialogUtils.blockAlertDialog(
                            this@CommunityDetailActivity,
                            ItemEventListener()
                        )
                    }
                }

                override fun onItemClicked(obj: PostCommentBean) {
                    if (clikeListView) {
                        clikeListView = false
                        commentBean = obj
                        openCommunityDetail()
                    }
                }

                // Works out the new state before the request, and onResponse applies it only on
                // success. For example, isLiked 0 and a count of "3" gives LIKE and "4", and
                // unliking from "3" gives "2". At "0", isLikeCount is not reassigned.
                override fun clickLikeButton(obj: PostCommentBean, postion: Int) {
                    this@CommunityDetailActivity.commentBean = obj
                    selectPosition = postion
                    if (commentBean!!.isLiked!!.toInt() == 0) {
                        isLike = AppConstants.LIKE
                        isLikeValue = AppConstants.LIKE_VALUE
                        isLikeCount = (commentBean!!.totalLikeCount!!.toInt() + 1).toString()
                    } else {
                        isLikeValue = AppConstants.UNLIKE_VALUE
                        isLike = AppConstants.UNLIKE
                        if (!commentBean!!.totalLikeCount.equals("0")) {
                            isLikeCount = (commentBean!!.totalLikeCount!!.toInt() - 1).toString()
                        }
                    }
                    localPostId = commentBean!!.postId!!.toInt()
                    localCommentId = commentBean!!.id!!
                    checkLikeCondition = true
                    callLikeAPI()
                }
            })
    }

    /**
     * Shared by post and comment likes; which branch the response takes depends on
     * checkLikeCondition.
     */
    private fun callLikeAPI() {
        if (CommonUtils.isInternetOn(this)) {
            addLikeUnlike()
        } else {
            DialogUtils.showAlertDialog(
                this, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Requires localPostId to be set; both like paths set it before calling callLikeAPI.
     */
    private fun addLikeUnlike() {
        DialogUtils.showProgressDialog(
            this,
            resources.getString(R.string.LOADING)
        )
        val likeUnlikeResponse = LikeUnlikeResponse()
        likeUnlikeResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            localPostId!!, prepareCommentHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(jsonObjString: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        jsonObjString,
                        ItemEventListener()
                    )
                }

                override fun onResponse(data: String) {
                    // Comment like: the precomputed values are written into the row at
                    // selectPosition. If that comment's author is the post's author, totalPost
                    // moves by one in the same direction, never going below zero on an unlike.
                    if (checkLikeCondition) {
                        val commentBean = list[selectPosition!!]
                        commentBean.isLiked = isLikeValue!!
                        commentBean.totalLikeCount = isLikeCount!!
                        list[selectPosition!!] = commentBean
                        if (postBean!!.userId.equals(commentBean.userId)) {
                            if (isLikeValue.equals("1")) {
                                postBean!!.totalPost = (postBean!!.totalPost!!.toInt() + 1).toString()
                            } else {
                                if (!postBean!!.totalPost!!.toInt().toString().equals("0")) {
                                    postBean!!.totalPost = (postBean!!.totalPost!!.toInt() - 1).toString()
                                }
                            }
                        }
                        findViewById<RecyclerView>(R.id.commentRecycle).adapter!!.notifyDataSetChanged()
                    } else {
                        // Post like: the state is flipped from the current isLike. Liking adds one
                        // to likeCount and totalPost. Unliking lowers each by one unless it is
                        // already zero, so a likeCount of "5" becomes "4" and "0" stays "0".
                        if (postBean!!.isLike!!.toInt() == 0) {
                            var likeCount = postBean!!.likeCount!!.toInt() + 1
                            postBean!!.isLike = "1"
                            findViewById<ImageView>(R.id.likeIV)
                                .setImageResource(R.mipmap.ic_like_active)
                            findViewById<TextView>(R.id.likeTV).text = likeCount.toString()
                            postBean!!.likeCount = likeCount.toString()
                            postBean!!.totalPost = (postBean!!.totalPost!!.toInt() + 1).toString()
                        } else {
                            postBean!!.isLike = "0"
                            findViewById<ImageView>(R.id.likeIV)
                                .setImageResource(R.mipmap.ic_like_deactive)
                            if (!postBean!!.likeCount!!.equals("0")) {
                                val likeCount = postBean!!.likeCount!!.toInt() - 1
                                findViewById<TextView>(R.id.likeTV).text = likeCount.toString()
                                postBean!!.likeCount = likeCount.toString()
                            }
                            if (!postBean!!.totalPost!!.toInt().toString().equals("0")) {
                                postBean!!.totalPost = (postBean!!.totalPost!!.toInt() - 1).toString()
                            }
                        }
                    }
                    // The header name and the bracketed total are refreshed for both branches.
                    findViewById<TextView>(R.id.userNameTV).text = postBean!!.userName
                    findViewById<TextView>(R.id.likeCommentCountTV).text =
                        " (" + postBean!!.totalPost + ")"
                    DialogUtils.hideProgressDialog()
                }

                override fun onFailure(appErrorMessage: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        this@CommunityDetailActivity.resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type), message
                    )
                }

                override fun onSessionExpire(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@CommunityDetailActivity)
                }
            })
    }

    /**
     * Passes the tapped comment, the whole post bean and the current comment count, so the detail
     * screen can return updated totals.
     */
    private fun openCommunityDetail() {

        val intent = Intent(this, DetailCommentActivity::class.java)
        intent.putExtra(AppConstants.COMMENT_BEAN, commentBean)
        intent.putExtra(AppConstants.TOTAL_POST_VALUE, postBean)
        intent.putExtra(AppConstants.TOTAL_COMMENT_VALUE, postBean!!.commentCount)
        this.startActivityForResult(intent, requestActivityCode)
        overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Re-enables comment taps for any result from the detail screen, including a cancelled
        // one.
        if (requestCode == requestActivityCode) {
            clikeListView = true
        }
        // On RESULT_OK while online, the returned totals are applied and the comments reload from
        // page 1. A returning intent must carry TOTAL_COMMENT_VALUE, because it is read with a
        // non-null assertion.
        if (requestCode == requestActivityCode && resultCode == Activity.RESULT_OK) {
            if (CommonUtils.isInternetOn(this)) {
                clikeListView = true
                pageCount = 1
                list.clear()
                if (data != null) {
                    postBean!!.totalPost =
                        data.getStringExtra(AppConstants.TOTAL_POST_VALUE)
                    postBean!!.commentCount =
                        data.getStringExtra(AppConstants.TOTAL_COMMENT_VALUE)!!
                    findViewById<TextView>(R.id.commentTV).text =
                        postBean!!.commentCount
                    findViewById<TextView>(R.id.userNameTV).text = postBean!!.userName
                    findViewById<TextView>(R.id.likeCommentCountTV).text =
                        " (" + postBean!!.totalPost + ")"
                }
                callPostDetail(true, 1)
            }
        }
    }

    /**
     * The report is sent only when the device is online and a reason is present.
     */
    private fun callAddReportAPI() {
        if (CommonUtils.isInternetOn(this)) {
            if (validateAddReport()) {
                addReport()
            }
        } else {
            DialogUtils.showAlertDialog(
                this, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    private fun addReport() {
        DialogUtils.showProgressDialog(
            this,
            resources.getString(R.string.LOADING)
        )
        val addReportResponse = AddReportResponse()
        addReportResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!, prepareReportHashMap(), object : NetworkResponseCallback<String> {

                override fun onUpdateAppVersion(jsonObjString: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        jsonObjString,
                        ItemEventListener()
                    )
                }

                // The server's reply text is shown in a dialog, and the progress dialog is hidden
                // after that.
                override fun onResponse(data: String) {
                    DialogUtils.dialogWithEvent(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                }

                override fun onFailure(appErrorMessage: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        this@CommunityDetailActivity.resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        message
                    )
                }

                override fun onSessionExpire(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@CommunityDetailActivity)
                }
            })
    }

    /**
     * Reads the IS_REPORT preference: when true, the message input row is shown and the view with
     * id view is hidden; otherwise the reverse.
     */
    private fun checkUserBlock() {
        if (AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            findViewById<RelativeLayout>(R.id.rlTypeMsg).visibility = View.VISIBLE
            findViewById<View>(R.id.view).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlTypeMsg).visibility = View.GONE
            findViewById<View>(R.id.view).visibility = View.VISIBLE
        }
    }

    /**
     * Same shape as the other wrappers: the request goes out only when online, and otherwise an
     * alert is shown.
     */
    private fun callBlockUserAPI() {
        if (CommonUtils.isInternetOn(this)) {
            blockUser()
        } else {
            DialogUtils.showAlertDialog(
                this, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Sends a BLOCK request through UnBlockUserResponse for the author that
     * checkClickReportRequest selects.
     */
    private fun blockUser() {
        DialogUtils.showProgressDialog(
            this,
            resources.getString(R.string.LOADING)
        )
        val unBlockUserResponse = UnBlockUserResponse()
        unBlockUserResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!, prepareReportBlockUser(), object : NetworkResponseCallback<String> {

                override fun onUpdateAppVersion(jsonObjString: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        jsonObjString,
                        ItemEventListener()
                    )
                }

                // Both ids are parsed as integers before being passed to MyApplication.blockUser,
                // so a non-numeric id throws at this point.
                override fun onResponse(data: String) {
                    if (checkClickReportRequest) {
                        if (MyApplication.instance != null) {
                            MyApplication.instance?.blockUser(
                                Integer.parseInt(AppPreference.getValue(PreferenceKeys.USER_ID)!!),
                                (postBean!!.userId!!.toInt()))
                        }
                    } else {
                        if (MyApplication.instance != null) {
                            MyApplication.instance?.blockUser(
                                Integer.parseInt(AppPreference.getValue(PreferenceKeys.USER_ID)!!),
                                (commentBean!!.userId!!.toInt())
                            )
                        }
                    }
                    DialogUtils.dialogWithEvent(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )

                    DialogUtils.hideProgressDialog()
                    // After blocking the post author the screen closes through onBackPressed;
                    // after blocking a comment author the comments reload from page 1.
                    if (checkClickReportRequest) {
                        onBackPressed()
                    } else {
                        pageCount = 1
                        list.clear()
                        callPostDetail(true, pageCount)
                    }
                }

                override fun onFailure(appErrorMessage: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        this@CommunityDetailActivity.resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@CommunityDetailActivity,
                        this@CommunityDetailActivity.resources.getString(R.string.msg_type),
                        message
                    )
                }

                override fun onSessionExpire(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@CommunityDetailActivity)
                }
            })
    }


    /**
     * Builds a body with only from_id, to_id and the BLOCK type; the target follows the same flag
     * as the report body.
     */
    private fun prepareReportBlockUser(): HashMap<String, String> {

        if (checkClickReportRequest) {
            val hashMap = HashMap<String, String>()
            hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
            hashMap["to_id"] = postBean!!.userId!!
            hashMap["type"] = AppConstants.BLOCK
            return hashMap
        } else {
            val hashMap = HashMap<String, String>()
            hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
            hashMap["to_id"] = commentBean!!.userId!!
            hashMap["type"] = AppConstants.BLOCK
            return hashMap
        }
    }

    /**
     * Each dialog receives a new instance, and the callbacks read and write activity fields, so
     * commentBean and checkClickReportRequest must already describe the target when a dialog
     * opens.
     */
    inner class ItemEventListener : ClickListener() {

        /**
         * Opens the store page for this package through the market scheme, and falls back to the
         * web store page when no installed app handles that scheme.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = this@CommunityDetailActivity.packageName
            try {
                this@CommunityDetailActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                this@CommunityDetailActivity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Asks for confirmation, naming the targeted author in brackets; confirming leads to
         * onYes.
         */
        override fun onBlockUser() {
            super.onBlockUser()
            val message: String
            if (checkClickReportRequest) {
                message = this@CommunityDetailActivity.resources.getString(R.string.are_you_block_user) + " (" + postBean!!.userName + ")"
            } else {
                message = this@CommunityDetailActivity.resources.getString(R.string.are_you_block_user) + " (" + commentBean!!.userName!! + ")"
            }
            DialogUtils.blockDialog(
                this@CommunityDetailActivity,
                message,
                false,
                ItemEventListener()
            )
        }

        /**
         * Receives the reason typed in the report dialog and stores it in description before
         * validation and sending.
         */
        override fun onReport(obj: String) {
            description = obj
            callAddReportAPI()
        }

        /**
         * Runs when the block confirmation is accepted and starts the block request.
         */
        override fun onYes() {
            super.onYes()
            callBlockUserAPI()
        }

        /**
         * Opens the report dialog, whose submitted reason comes back through onReport.
         */
        override fun onReportUser() {
            super.onReportUser()
            DialogUtils.reportDialog(
                this@CommunityDetailActivity,
                ItemEventListener()
            )
        }
    }
}
