/*
 * Shows the replies under one community comment and lets the user post a reply, like or unlike a
 * reply, and report or block a reply's author. The comment to show arrives either as serialized
 * extras or as notification bundle keys; init and onNewIntent read both forms into commentBean,
 * postBean and the two count strings. Replies load page by page through callGetChildComment into
 * the shared list that ChildCommentAdapter draws, and a scroll listener asks for the next page
 * while paginationCheck is true and the last page response gives a next page URL. Like, report and
 * block actions first store the tapped reply in childCommentBean, which the request builders then
 * read, so that field must be set before those requests run. When the user leaves, onBackPressed
 * hands totalPostvalue and totalCommentvalue back as the activity result.
 */
package com.wellevo.ui.communitydetailcomment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.MyApplication
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityChildCommentDetailBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.ui.community.response.AddReportResponse
import com.wellevo.ui.communitydetail.model.ChildCommentDetailBean
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.ui.communitydetail.response.AddPostCommentResponse
import com.wellevo.ui.communitydetailcomment.adapter.ChildCommentAdapter
import com.wellevo.ui.communitydetailcomment.response.GetChildCommentResponse
import com.wellevo.ui.communityforum.response.LikeUnlikeResponse
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONObject

/**
 * Implements MyApplication.ChatListener so the app-wide socket can be connected from here; the
 * listener callbacks below only pass through to the interface defaults.
 */
class DetailCommentActivity :
    BaseActivityMvvm<ActivityChildCommentDetailBinding, DetailCommentViewModel>(),
    DetailCommentNavigator,
    MyApplication.ChatListener {
    /**
     * Parent comment: its id selects the replies to fetch and becomes parent_id of a new reply,
     * and its postId goes into the add-reply and like requests. It must be non-null before any
     * fetch, or the !! in callChildCommentApi throws.
     */
    private var commentBean: PostCommentBean? = null
    /**
     * Post holding the parent comment; only its userId is read later, to decide whether a like
     * changes totalPostvalue.
     */
    private var postBean: PostListBean? = null
    /**
     * Count string returned to the caller; addLikeUnlike raises or lowers it when the liked reply
     * was written by the post's author.
     */
    private var totalPostvalue: String? = null
    /**
     * Same instance returned by getViewModel, so the navigator set in onCreate belongs to the view
     * model the base class uses.
     */
    var mDetailCommentViewModel: DetailCommentViewModel = DetailCommentViewModel()
    /**
     * Backing data shared with every ChildCommentAdapter built in initializeAdapter; each change
     * here is followed by notifyDataSetChanged.
     */
    private val list: ArrayList<ChildCommentDetailBean> = ArrayList()
    /**
     * Last page response, kept only for page fetches; the scroll listener reads next_page_url from
     * it to decide whether more pages exist.
     */
    private var getChildCommentResponse: GetChildCommentResponse? = null
    /**
     * One listener for the back and send views, chosen by view id and registered in setListener.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.imgBack -> {
                onBackPressed()
            }

            R.id.imageSend -> {
                callAddCommentAPI()
            }
        }
    }

    /**
     * Gate that stops overlapping page loads: the scroll listener sets it false before fetching,
     * and a response, server error or failure sets it back to true.
     */
    private var paginationCheck: Boolean? = true
    /**
     * Next page number to request. callChildCommentApi also reads it to choose a full-screen
     * dialog (page 1) or the inline progress bar (later pages).
     */
    private var pageCount = 1
    /**
     * Reply last tapped for a like or long-pressed for block or report; prepareCommentHashMap,
     * prepareReportHashMap, prepareReportBlockUser and the block dialog text all read it.
     */
    private var childCommentBean: ChildCommentDetailBean? = null
    /**
     * Report reason typed into the report dialog, stored by ItemEventListener.onReport before
     * validation.
     */
    private var description: String = ""
    /**
     * Adapter position of the reply being liked; addLikeUnlike uses it to find that item in list
     * when the server answers.
     */
    private var selectPosition: Int? = null
    /**
     * Second count string returned to the caller; a successful posted reply adds one to it.
     */
    private var totalCommentvalue: String? = null
    /**
     * Request type sent as "type" in the like request, either AppConstants.LIKE or
     * AppConstants.UNLIKE.
     */
    private var isLike: String? = null
    /**
     * Value written into the reply's isLiked field after a successful like request; compared with
     * "1" to pick the direction of the totalPostvalue change.
     */
    private var isLikeValue: String? = null
    /**
     * New like count, worked out before the request and written into the reply only once the
     * server accepts it.
     */
    private var isLikeCount: String? = null

    override fun getViewModel(): DetailCommentViewModel {
        return mDetailCommentViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The navigator is attached before initView so any navigator call made while the view
        // model sets up reaches this activity.
        mDetailCommentViewModel.setNavigator(this)
        mDetailCommentViewModel.initView()

    }

    /**
     * Reloads from page 1 without clearing list; the id filter in onResponse keeps replies already
     * shown from being added twice.
     */
    override fun tryAgain() {
        pageCount = 1
        callGetChildComment(showProgressBar = true, pageCount = 1)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    override fun showNetworkError(error: String?) {
        // A null error throws at the !! operator instead of showing an empty dialog.
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops), error!!,
            ItemEventListener()
        )
    }

    /**
     * Order matters: the header and input row are set first, then the extras are read into
     * commentBean, then the adapter is attached, and only then is page 1 fetched, since the
     * fetch's onResponse needs both commentBean and a non-null adapter.
     */
    override fun init() {
        val txtHeader = findViewById<TextView>(R.id.txtHeader)
        txtHeader.text = resources.getString(R.string.replies)
        if (CommonUtils.isInternetOn(this)) {
            // If MyApplication.getInstance() returns null, the safe call yields null and the !!
            // throws.
            if (!MyApplication.getInstance()?.isConnected!!) {
                MyApplication.getInstance()?.getChatMessage(this, this)
            }
        }
        checkUserBlock()
        // Normal entry from the comment screen: the parent comment and counts come as serialized
        // extras.
        if (intent.hasExtra(AppConstants.COMMENT_BEAN)) {
            commentBean =
                intent.getSerializableExtra(AppConstants.COMMENT_BEAN) as PostCommentBean?
            if (intent.hasExtra(AppConstants.TOTAL_POST_VALUE)) {
                // This extra holds a whole PostListBean, not a count; only its totalPost becomes
                // totalPostvalue, while the bean itself is kept for the author check on likes.
                postBean =
                    intent.getSerializableExtra(AppConstants.TOTAL_POST_VALUE) as PostListBean?
                totalPostvalue = postBean!!.totalPost
            }
            if (intent.hasExtra(AppConstants.TOTAL_COMMENT_VALUE)) {
                totalCommentvalue =
                    intent.getSerializableExtra(AppConstants.TOTAL_COMMENT_VALUE) as String?
            }
        } else {
            // Entry from a notification: the beans are built from plain string keys. When neither
            // set of extras is present, commentBean stays null and the first fetch throws at
            // commentBean!!.
            if (intent.extras != null) {
                val bundle = intent.extras
                if (bundle!!.containsKey(AppConstants.NOTIFICATION_INTENT)) {
                    val mPostListBean = PostListBean()
                    val mPostCommentBean = PostCommentBean()
                    val postUserId =
                        CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.POST_USER_ID))
                    val commentCount =
                        CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT))
                    val postListCommentCount =
                        CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT))
                    mPostListBean.userId = postUserId
                    mPostListBean.totalPost = commentCount
                    mPostListBean.commentCount = postListCommentCount
                    val commentID =
                        CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.COMMENT_ID))
                    val postId =
                        CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.COMMENT_POST_ID))
                    mPostCommentBean.id = commentID
                    mPostCommentBean.postId = postId
                    commentBean = mPostCommentBean
                    postBean = mPostListBean
                    totalPostvalue = mPostListBean.totalPost
                    // Note the crossover: totalPostvalue comes from TOTAL_ALL_POST_COMMENT_COUNT
                    // and totalCommentvalue from TOTAL_POST_COMMENT_COUNT.
                    totalCommentvalue = postBean!!.commentCount

                }
            }
        }
        setListener()
        initializeAdapter()
        var childCommentRecycle: RecyclerView =
            findViewById(R.id.childCommentRecycle)
        // Scroll-driven paging: each scroll event checks whether the last item is on screen and,
        // if so, asks for the page held in pageCount.
        childCommentRecycle.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            // Example: 10 children on screen, first visible position 15 and 25 items in total give
            // 10 + 15 = 25, so the end is reached and the next page is requested.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                if (CommonUtils.isInternetOn(this@DetailCommentActivity)) {
                    if (recyclerView.adapter != null && getChildCommentResponse != null) {
                        // An empty or missing next_page_url means the last page has been loaded,
                        // so scrolling stops asking.
                        if (!CommonUtils.checkString(getChildCommentResponse!!.next_page_url)) return
                        if (paginationCheck!!) {
                            if (visibleItemCount + pastVisibleItems == totalItemCount) {
                                if (pastVisibleItems >= 0) {
                                    // Closed before the request so the many scroll events that
                                    // follow cannot start more fetches until this one answers.
                                    paginationCheck = false
                                    callGetChildComment(true, pageCount)
                                }
                            }
                        }
                    } else {
                        // Until a page response has been stored, each scroll event with internet
                        // on rebuilds the layout manager and adapter over the same list.
                        initializeAdapter()
                    }
                }
            }
        })
        // pageCount is 1 here, so the first load shows the full-screen dialog.
        callGetChildComment(true, pageCount)
    }

    /**
     * Receives dialog callbacks; a fresh instance is passed to each dialog, and every instance
     * acts on this activity's fields.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onYes() {
            super.onYes()
            // Confirmation of the block dialog; the reply's author comes from childCommentBean.
            callBlockUserAPI()
        }

        override fun onReport(report: String) {
            // The reason is stored first because callAddReportAPI validates and sends the field,
            // not the argument.
            description = report
            callAddReportAPI()
        }

        override fun onReportUser() {
            super.onReportUser()
            DialogUtils.reportDialog(this@DetailCommentActivity, ItemEventListener())
        }

        override fun onBlockUser() {
            super.onBlockUser()
            // The dialog names the author of childCommentBean, which onLongPress set before the
            // block and report options opened.
            DialogUtils.blockDialog(
                this@DetailCommentActivity,
                resources.getString(R.string.are_you_block_user) + " (" + childCommentBean!!.userName + ")",
                false, ItemEventListener()
            )
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName
            // Opens the store app through the market scheme; when no app handles it,
            // ActivityNotFoundException falls through to the web store page for the same package.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=$appPackageName"
                        )
                    )
                )
            }
        }
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    /**
     * A new intent for this running activity swaps the comment; either path clears the list and
     * reloads from page 1.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent throws at intent!!.
        if (intent!!.hasExtra(AppConstants.COMMENT_BEAN)) {
            commentBean =
                intent.getSerializableExtra(AppConstants.COMMENT_BEAN) as PostCommentBean?
            if (intent.hasExtra(AppConstants.TOTAL_POST_VALUE)) {
                postBean =
                    intent.getSerializableExtra(AppConstants.TOTAL_POST_VALUE) as PostListBean?
                totalPostvalue = postBean!!.totalPost
            }
            if (intent.hasExtra(AppConstants.TOTAL_COMMENT_VALUE)) {
                totalCommentvalue =
                    intent.getSerializableExtra(AppConstants.TOTAL_COMMENT_VALUE) as String?
            }
            pageCount = 1
            list.clear()
            callGetChildComment(true, pageCount)
        } else {
            // Unlike init, this branch does not check for NOTIFICATION_INTENT; the intent must
            // carry extras, or bundle!! throws.
            val bundle = intent.extras
            val mPostListBean = PostListBean()
            val mPostCommentBean = PostCommentBean()
            val postUserId =
                CommonUtils.isStringDataNullOrBlank(bundle!!.getString(ServerParsingConstants.POST_USER_ID))
            val commentCount =
                CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT))
            val postListCommentCount =
                CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT))
            mPostListBean.userId = postUserId
            mPostListBean.totalPost = commentCount
            mPostListBean.commentCount = postListCommentCount
            val commentID =
                CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.COMMENT_ID))
            val postId =
                CommonUtils.isStringDataNullOrBlank(bundle.getString(ServerParsingConstants.COMMENT_POST_ID))
            mPostCommentBean.id = commentID
            mPostCommentBean.postId = postId
            commentBean = mPostCommentBean
            postBean = mPostListBean
            totalPostvalue = mPostListBean.totalPost
            totalCommentvalue = postBean!!.commentCount
            pageCount = 1
            list.clear()
            callGetChildComment(true, pageCount)
        }


    }

    /**
     * Reports are sent only with a connection and a non-empty reason; otherwise an alert or a
     * message is shown and nothing is sent.
     */
    private fun callAddReportAPI() {
        if (CommonUtils.isInternetOn(this)) {
            if (validateAddReport()) {
                addReport()
            }
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    private fun validateAddReport(): Boolean {
        var isValid = true
        // CommonUtils.checkString decides whether the reason counts as filled in; a rejected one
        // shows a message and blocks the request.
        if (!CommonUtils.checkString(description)) {
            CommonUtils.showMessage(resources.getString(R.string.enter_description), this)
            isValid = false
        }
        return isValid
    }

    /**
     * Builds the report body: sender from preferences, target and text from the selected reply,
     * type TYPE_POST. Each !! throws if the reply or the stored user id lacks that value.
     */
    private fun prepareReportHashMap(): HashMap<String, String> {
        val reportMap = HashMap<String, String>()
        reportMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        reportMap["to_id"] = childCommentBean!!.userId!!
        reportMap["type"] = AppConstants.TYPE_POST!!
        reportMap["reason"] = description
        reportMap["text"] = childCommentBean!!.comment!!
        reportMap["id"] = childCommentBean!!.id!!
        return reportMap
    }

    /**
     * Shows the loading dialog and sends the report; every callback closes the dialog and shows
     * the result, while the list is left as it is.
     */
    private fun addReport() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        val mAddBlockResponse = AddReportResponse()
        mAddBlockResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            prepareReportHashMap(), object : NetworkResponseCallback<String> {
                override fun onResponse(response: String) {
                    // The server's reply string is shown as the dialog message, whatever its
                    // content.
                    DialogUtils.dialogWithEvent(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), response, ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onFailure(reason: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@DetailCommentActivity)
                }

                override fun onUpdateAppVersion(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), error,
                        ItemEventListener()
                    )
                }
            })
    }

    /**
     * Blocking needs a connection; offline, only the no-internet alert appears.
     */
    private fun callBlockUserAPI() {
        if (CommonUtils.isInternetOn(this)) {
            blockUser()
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Reconnects the socket each time the screen returns, pairing with the disconnect in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (CommonUtils.isInternetOn(this)) {
            if (!MyApplication.getInstance()?.isConnected!!) {
                MyApplication.getInstance()?.getChatMessage(this, this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The socket is dropped on every pause, so onResume must reconnect it when the screen
        // comes back.
        MyApplication.getInstance()!!.socketDisconnect()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun isConnected(isConnected: Boolean) {
        super.isConnected(isConnected)
    }

    override fun getChatResponse(responseObject: JSONObject) {
        super.getChatResponse(responseObject)
    }

    override fun getUserBlock(responseObject: JSONObject) {
        super.getUserBlock(responseObject)
    }

    override fun getUserunBlock(responseObject: JSONObject) {
        super.getUserunBlock(responseObject)
    }

    /**
     * Block body: sender from preferences, target from the selected reply's author, type
     * AppConstants.BLOCK.
     */
    private fun prepareReportBlockUser(): HashMap<String, String> {
        val userBlockMap = HashMap<String, String>()
        userBlockMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        userBlockMap["to_id"] = childCommentBean!!.userId!!
        userBlockMap["type"] = AppConstants.BLOCK
        return userBlockMap
    }

    /**
     * Sends the block through UnBlockUserResponse; the direction comes from the "type" value in
     * the map, not from the class used.
     */
    private fun blockUser() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        val mUnblockUserResponse = UnBlockUserResponse()
        mUnblockUserResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            prepareReportBlockUser(), object : NetworkResponseCallback<String> {
                override fun onResponse(response: String) {
                    // Tells the app-wide socket about the block using integer ids; a non-numeric
                    // stored id throws NumberFormatException at toInt.
                    if (MyApplication.getInstance() != null) {
                        MyApplication.getInstance()!!.blockUser(
                            AppPreference.getValue(PreferenceKeys.USER_ID)!!.toInt(),
                            childCommentBean!!.userId!!.toInt()
                        )
                    }
                    DialogUtils.dialogWithEvent(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), response, ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                    // Clears list and reloads from page 1 so the list is rebuilt from the server's
                    // answer after the block.
                    pageCount = 1
                    list.clear()
                    callGetChildComment(true, pageCount)
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onFailure(reason: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@DetailCommentActivity)
                }

                override fun onUpdateAppVersion(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), error,
                        ItemEventListener()
                    )
                }

            })
    }


    private fun setListener() {
        findViewById<RelativeLayout>(R.id.imgBack).setOnClickListener(clickListener)
        findViewById<ImageView>(R.id.imageSend).setOnClickListener(clickListener)
    }

    /**
     * Swaps the main layout and the no-internet layout according to the connection before any
     * request is made.
     */
    private fun callGetChildComment(showProgressBar: Boolean, pageCount: Int) {
        if (CommonUtils.isInternetOn(this)) {
            findViewById<LinearLayout>(R.id.main_layout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            callChildCommentApi(showProgressBar, pageCount)
        } else {
            findViewById<LinearLayout>(R.id.main_layout).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * showProgressBar also picks the mode: true means a page fetch that appends and advances
     * pageCount, false means a refresh after posting that puts the first returned reply at the
     * top.
     */
    private fun callChildCommentApi(showProgressBar: Boolean, pageCount: Int) {
        if (showProgressBar) {
            // Reads the field this.pageCount, not the parameter, to choose between dialog and
            // inline bar; the parameter only sets the page requested.
            if (this.pageCount == 1) {
                DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
            } else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            }
        }
        val getPostcommentResponse = GetChildCommentResponse()
        // commentBean.id must hold a numeric string; toInt throws otherwise.
        getPostcommentResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            commentBean!!.id!!.toInt(), object : NetworkResponseCallback<GetChildCommentResponse> {
                override fun onResponse(response: GetChildCommentResponse) {
                    if (showProgressBar) {
                        // Only page fetches replace the stored response, so the page-1 refresh
                        // after posting does not change the next_page_url the scroll listener
                        // reads.
                        getChildCommentResponse = response
                    }
                    // Also closes the dialog opened by addComment, whose onResponse leaves it
                    // open.
                    DialogUtils.hideProgressDialog()
                    val adapter = findViewById<RecyclerView>(R.id.childCommentRecycle).adapter!!
                    if (!showProgressBar) {
                        // Takes the first item of page 1 as the reply just posted; an empty list
                        // throws at [0].
                        list.add(0, response.postCommentList!![0])
                        // Counts the just-posted reply in the total handed back in onBackPressed,
                        // for example "7" becomes "8"; when present, the value must hold a numeric
                        // string.
                        totalCommentvalue = totalCommentvalue?.let { (it.toInt() + 1).toString() }
                    } else {
                        // Keeps only replies whose id is not in list yet. Example: list holds ids
                        // 1 to 10 and the page returns 9 to 14, so 11 to 14 are appended.
                        list.addAll(response.postCommentList!!.filter { comment -> list.none { it.id == comment.id } })
                        // Advances to the next page only after a page has been appended; tryAgain,
                        // a block and a new intent set it back to 1.
                        this@DetailCommentActivity.pageCount++
                    }
                    findViewById<RecyclerView>(R.id.childCommentRecycle).adapter!!.notifyDataSetChanged()
                    // Shows the empty-state text when no reply is loaded and hides it otherwise.
                    if (list.size < 1) {
                        val txtNoArticalFound: TextView =
                            findViewById(R.id.txtNoArticalFound)
                        txtNoArticalFound.visibility = View.VISIBLE
                    } else {
                        val txtNoArticalFound: TextView =
                            findViewById(R.id.txtNoArticalFound)
                        txtNoArticalFound.visibility = View.GONE
                    }
                    // Reopens the paging gate once the page has been handled.
                    paginationCheck = true
                    DialogUtils.hideProgressDialog()
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    paginationCheck = true
                    // The error text is compared with a string resource; a match means the post is
                    // gone, so the empty text is shown and the input row hidden instead of an
                    // alert.
                    if (error == resources.getString(R.string.post_not_avaliable)) {
                        val txtNoArticalFound: TextView =
                            findViewById(R.id.txtNoArticalFound)
                        txtNoArticalFound.visibility = View.VISIBLE
                        val rlTypeMsg = findViewById<View>(R.id.rlTypeMsg) as RelativeLayout
                        rlTypeMsg.visibility = View.GONE

                    } else {
                        DialogUtils.showAlertDialog(
                            this@DetailCommentActivity,
                            resources.getString(R.string.msg_type),
                            error
                        )
                    }
                }

                override fun onFailure(reason: String) {
                    DialogUtils.hideProgressDialog()
                    findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    paginationCheck = true
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@DetailCommentActivity)
                }

                override fun onUpdateAppVersion(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), error,
                        ItemEventListener()
                    )
                }
            }, pageCount)
    }

    /**
     * Body for a new reply: parent_id is the parent comment's id, and the typed text is escaped
     * with StringEscapeUtils.escapeJava, so for example a line break is sent as a backslash and n.
     */
    private fun prepareRequestHashMap(): HashMap<String, String> {
        val addPostCommentRequest = HashMap<String, String>()
        addPostCommentRequest["parent_id"] = commentBean!!.id.toString()
        val message: EditText = findViewById(R.id.editTextMsg)
        addPostCommentRequest["comment"] =
            StringEscapeUtils.escapeJava(message.text.toString())
        return addPostCommentRequest
    }

    /**
     * Like body: the selected reply's id and the type set in clickLikeButton; isLike!! throws if
     * no like was started.
     */
    private fun prepareCommentHashMap(): HashMap<String, String> {
        val likeCommentRequest = HashMap<String, String>()
        likeCommentRequest["comment_id"] = childCommentBean!!.id.toString()
        likeCommentRequest["type"] = isLike!!
        return likeCommentRequest
    }


    /**
     * A reply is sent only with a connection and text that passes validate.
     */
    private fun callAddCommentAPI() {
        if (CommonUtils.isInternetOn(this)) {
            if (validate()) {
                addComment()
            }
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Sets an inline error on the input when CommonUtils.checkString rejects its text and returns
     * false; otherwise returns true.
     */
    private fun validate(): Boolean {
        var isValid = false
        val message: EditText = findViewById(R.id.editTextMsg)
        if (!CommonUtils.checkString(message.text.toString())) {
            val editText: EditText = findViewById(R.id.editTextMsg)
            editText.error = resources.getString(R.string.please_enter_comment)
            isValid = false
        } else {
            isValid = true
        }
        return isValid
    }

    /**
     * Returns the two count strings under TOTAL_POST_VALUE and TOTAL_COMMENT_VALUE; on the way out
     * TOTAL_POST_VALUE holds a String, though on the way in it held a PostListBean.
     */
    override fun onBackPressed() {
        val intentData = Intent()
        intentData.putExtra(AppConstants.TOTAL_POST_VALUE, totalPostvalue)
        intentData.putExtra(AppConstants.TOTAL_COMMENT_VALUE, totalCommentvalue)
        setResult(RESULT_OK, intentData)
        finish()
    }

    override fun getBindingVariable(): Int {
        return BR.childCommentDetailVM
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_child_comment_detail
    }

    /**
     * The loading dialog opened here stays up on success until callChildCommentApi closes it after
     * the refresh.
     */
    private fun addComment() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        val addPostCommentResponse =
            AddPostCommentResponse()
        // commentBean.postId must hold a numeric string; toInt throws otherwise.
        addPostCommentResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            commentBean!!.postId!!.toInt(), prepareRequestHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onResponse(response: String) {
                    val editTextMsg: EditText = findViewById(R.id.editTextMsg)
                    // Clears the input, then refreshes page 1 in the posting mode so only the
                    // newest reply is put at the top.
                    editTextMsg.setText("")
                    callGetChildComment(false, 1)
                }

                override fun onFailure(reason: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@DetailCommentActivity)
                }

                override fun onUpdateAppVersion(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), error,
                        ItemEventListener()
                    )
                }
            })
    }

    /**
     * Builds a new layout manager and adapter over the shared list and attaches the item
     * callbacks; it can run more than once, each time replacing the previous adapter.
     */
    private fun initializeAdapter() {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.childCommentRecycle).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.childCommentRecycle).adapter =
            ChildCommentAdapter(this, list)
        (findViewById<RecyclerView>(R.id.childCommentRecycle).adapter as ChildCommentAdapter).setOntemClickListener(
            object :
                ChildCommentAdapter.OnItemClickListener {
                override fun clickLikeButton(
                    childCommentDetailBean: ChildCommentDetailBean,
                    position: Int
                ) {
                    childCommentBean = childCommentDetailBean
                    selectPosition = position
                    // Example: isLiked "0" with totalLikeCount "4" gives type LIKE, value
                    // LIKE_VALUE and count "5"; isLiked not "0" with "4" gives UNLIKE and "3", and
                    // a count of "0" is not lowered.
                    if (childCommentBean!!.isLiked!!.toInt() == 0) {
                        isLike = AppConstants.LIKE
                        isLikeValue = AppConstants.LIKE_VALUE
                        isLikeCount = (childCommentBean!!.totalLikeCount!!.toInt() + 1).toString()
                    } else {
                        isLikeValue = AppConstants.UNLIKE_VALUE
                        isLike = AppConstants.UNLIKE
                        if (!childCommentBean!!.totalLikeCount.equals("0")) {
                            isLikeCount =
                                (childCommentBean!!.totalLikeCount!!.toInt() - 1).toString()
                        }
                    }
                    callLikeAPI()
                }

                override fun onItemClicked(childCommentDetailBean: ChildCommentDetailBean) {

                }

                // Only replies by other users open the block and report options; long-pressing
                // your own reply does nothing.
                override fun onLongPress(childCommentDetailBean: ChildCommentDetailBean) {
                    if (AppPreference.getValue(PreferenceKeys.USER_ID)!! != childCommentDetailBean.userId) {
                        childCommentBean = childCommentDetailBean
                        DialogUtils.blockAlertDialog(this@DetailCommentActivity, ItemEventListener())
                    }
                }
            })
    }

    /**
     * Likes need a connection; offline, only the no-internet alert appears.
     */
    private fun callLikeAPI() {
        if (CommonUtils.isInternetOn(this)) {
            addLikeUnlike()
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * The list changes only after the server accepts the like, using the values worked out in
     * clickLikeButton.
     */
    private fun addLikeUnlike() {
        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))
        val mLikeUnlikeResponse = LikeUnlikeResponse()
        mLikeUnlikeResponse.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            commentBean!!.postId!!.toInt(), prepareCommentHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onResponse(response: String) {

                    // Reads the item at selectPosition; if the list has changed since the tap,
                    // another item is updated.
                    val commentDetailBean: ChildCommentDetailBean = list[selectPosition!!]
                    commentDetailBean.isLiked = isLikeValue!!
                    commentDetailBean.totalLikeCount = isLikeCount!!
                    list[selectPosition!!] = commentDetailBean
                    // Only likes on replies by the post's author move totalPostvalue: "3" becomes
                    // "4" on a like and "2" on an unlike, and "0" is not lowered.
                    if (commentDetailBean.userId!! == postBean!!.userId) {
                        if (isLikeValue.equals("1")) {
                            totalPostvalue = (totalPostvalue!!.toInt() + 1).toString()
                        } else {
                            if (!totalPostvalue.equals("0")) {
                                totalPostvalue = (totalPostvalue!!.toInt() - 1).toString()
                            }
                        }
                    }
                    findViewById<RecyclerView>(R.id.childCommentRecycle).adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog()
                }

                override fun onFailure(reason: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        this@DetailCommentActivity,
                        resources.getString(R.string.msg_type),
                        error
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(this@DetailCommentActivity)
                }

                override fun onUpdateAppVersion(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        this@DetailCommentActivity,
                        resources.getString(R.string.oops), error,
                        ItemEventListener()
                    )
                }
            })
    }

    /**
     * The IS_REPORT preference decides whether the reply input row is shown at all; when it is
     * false the row is hidden and no reply can be typed.
     */
    private fun checkUserBlock() {
        if (!AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            (findViewById<View>(R.id.rlTypeMsg) as RelativeLayout).visibility =
                View.GONE
        } else {
            (findViewById<View>(R.id.rlTypeMsg) as RelativeLayout).visibility =
                View.VISIBLE
        }
    }
}
