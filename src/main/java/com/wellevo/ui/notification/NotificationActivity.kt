/*
 * Shows the signed-in user's notifications as a paged list, lets the user delete them all, and
 * opens the screen that matches a tapped notification's type. init() wires the click listeners,
 * the adapter and a scroll listener, then asks the view model for the first page. Each page
 * reaches getNotificationListResponse, which appends it to the shared list, advances pageCount and
 * reopens the paginationCheck gate that the scroll listener closes before each request. The error
 * callbacks also reopen that gate so scrolling can retry. Deleting goes through a confirmation
 * dialog whose callback runs a separate network request.
 */
package com.wellevo.ui.notification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityNotificationBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.communitydetail.CommunityDetailActivity
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.ui.communitydetailcomment.DetailCommentActivity
import com.wellevo.ui.custom_notification.CustomNotificationsActivity
import com.wellevo.ui.notification.adapter.NotificationAdapter
import com.wellevo.ui.notification.model.NotificationBean
import com.wellevo.ui.notification.response.DeleteNotificationResponse
import com.wellevo.ui.notification.response.NotificationListResponse
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.progress.UpdateNotificationCount
import com.wellevo.ui.savinggoals.SavingGoalsActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants

import kotlinx.android.synthetic.main.activity_notification.*

import org.json.JSONObject

import java.io.Serializable

class NotificationActivity : BaseActivityMvvm<ActivityNotificationBinding, NotificationViewModel>(), NotificationNavigator {


    /**
     * Latest page response. The scroll listener reads its next-page URL to decide whether more
     * pages exist, and treats a null value as "no page loaded yet".
     */
    private var notificationListResponse: NotificationListResponse? = null
    /**
     * Holds every loaded page in order. It is passed to the adapter, and the delete flow empties
     * it.
     */
    private var list: ArrayList<NotificationBean> = ArrayList<NotificationBean>()
    /**
     * Built directly here and handed to the base class through getViewModel().
     */
    var mCustomViewModel: NotificationViewModel = NotificationViewModel()
    /**
     * Gate that allows one page request at a time. It is set false when a request starts and true
     * again on a response or on any error callback.
     */
    private var paginationCheck = true
    /**
     * Page number for the next request. It starts at 1 and is raised only after a page arrives, so
     * the second request asks for page 2.
     */
    private var pageCount: Int = 1

    companion object {
        /**
         * Must be assigned before the first page arrives, because getNotificationListResponse
         * calls it. A lateinit that is read unassigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var refrenceToCallUpdateNotificationCount: UpdateNotificationCount
    }


    override fun getBindingVariable(): Int = BR.notificationVM

    override fun getViewModel(): NotificationViewModel = mCustomViewModel

    override fun getLayoutId(): Int = R.layout.activity_notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is registered first so any callback the view model makes during initView
        // reaches this activity.
        mCustomViewModel.setNavigator(this)
        mCustomViewModel.initView()
    }


    /**
     * Called for each loaded page, both the first page and the ones requested by scrolling.
     */
    override fun getNotificationListResponse(notificationResponse: NotificationListResponse) {
        notificationListResponse = notificationResponse
        DialogUtils.hideProgressDialog()
        // Fails with NullPointerException when the adapter has not been set yet, so init() must
        // have run before this point.
        notificationRecycle.adapter
                ?: throw NullPointerException()
        // A response without a notification array throws instead of being treated as an empty
        // page.
        list.addAll(notificationResponse.notificationArrayList
                ?: throw NullPointerException())
        // Raised only after a page has been added, so a failed request retries the same page
        // number.
        pageCount++
        notificationRecycle.adapter
                ?: throw NullPointerException()
        notificationRecycle.adapter?.notifyDataSetChanged()

        // The delete icon is shown only when there is something to delete. For example, a first
        // page with 0 items hides it and shows the empty-state text below.
        if (list.size == 0) {
            deleteIV.visibility = View.GONE
        } else {
            deleteIV.visibility = View.VISIBLE
        }

        // Resets the unread badge to zero each time a page loads, not only the first time.
        refrenceToCallUpdateNotificationCount.updateCountToZero()
        if (list.size < 1) {
            txtNoArticalFound.visibility = View.VISIBLE
        } else {
            txtNoArticalFound.visibility = View.GONE
        }

        // Reopens the gate so the scroll listener may request the next page.
        paginationCheck = true
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.imgBack -> {
                onBackPressed()
            }

            R.id.deleteIV -> {
                onclickDeleteNotification()
            }

        }
    }

    override fun showBottomProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progress.visibility = View.GONE
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * error must be non-null, because the !! throws otherwise. Reopening the gate lets a later
     * scroll retry the page that failed.
     */
    override fun showNetworkError(error: String?) {
        paginationCheck = true
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * The ItemEventListener passed here handles the update button by opening the store listing.
     */
    override fun onUpdateAppVersion(error: String?) {
        paginationCheck = true
        DialogUtils.dialogForceUpdate(this, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    override fun showSessionExpireAlert() {
        paginationCheck = true
        DialogUtils.sessionExpireDialog(this)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    /**
     * Expected to be called by the view model once the navigator is set. It builds the list and
     * then starts the first load.
     */
    override fun init() {
        txtHeader.text = resources.getString(R.string.notification)
        imgBack.visibility = View.VISIBLE
        deleteIV.visibility = View.VISIBLE
        clear_all.visibility = View.VISIBLE
        setListener()
        initializeAdapter()
        // Each scroll event checks whether the last row is visible and, if so, requests the next
        // page.
        notificationRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A layout manager that is not a LinearLayoutManager fails at the cast below, and
                // a null one throws here.
                val layoutManager = recyclerView.layoutManager
                        ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
                val visibleItemCount = (layoutManager as LinearLayoutManager).childCount
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager
                        .findFirstVisibleItemPosition()
                // Nothing happens on scroll while offline. For example, with childCount 5,
                // firstVisible 15 and itemCount 20 we get 5 + 15 = 20, so the last row is on
                // screen and a load starts if a next page URL exists and the gate is open.
                if (CommonUtils.isInternetOn(this@NotificationActivity)) {
                    if (recyclerView.adapter != null && notificationListResponse != null) {
                        // load the next page once the last item is visible
                        if (CommonUtils.checkString(notificationListResponse!!.getNextPageUrl())) {
                            if (paginationCheck) {
                                if (visibleItemCount + firstVisibleItemPosition == totalItemCount
                                        && firstVisibleItemPosition >= 0) {
                                    // The gate is closed before calling so the scroll events that
                                    // follow cannot send the same page twice.
                                    paginationCheck = false
                                    callGellAllNotification()
                                }
                            }
                        }
                    } else {
                        // Runs while online when the adapter or the first response is missing, for
                        // example on a scroll before the first page has arrived. It rebuilds the
                        // adapter on each such event.
                        initializeAdapter()
                    }
                }
            }
        })

        callGellAllNotification()
    }


    /**
     * The confirmation dialog opens only when at least one notification is loaded. Confirming
     * reaches ItemEventListener.ondeleteAccount.
     */
    private fun onclickDeleteNotification() {
        if (list.size > 0)
            DialogUtils.onDeleteDialog(this, resources.getString(R.string.oops), resources.getString(R.string.want_to_delete_notification), resources.getString(R.string.yes), resources.getString(R.string.no), ItemEventListener())
    }

    private fun setListener() {
        imgBack.setOnClickListener(clickListener)
        deleteIV.setOnClickListener(clickListener)
    }

    /**
     * There are four cases: online with a token sends the request, and offline with a token shows
     * the no-internet layout and an alert. Without a token, online or not, the same empty-state
     * layout shows the "no notification" text with the retry controls hidden.
     */
    private fun callGellAllNotification() {
        if (CommonUtils.isInternetOn(this)) {
            main_layout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE
            if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                mCustomViewModel.getAllNotification(pageCount)
            } else {
                clear_all.visibility = View.GONE
                main_layout.visibility = View.GONE
                noInternetConnectionLayout.visibility = View.VISIBLE
                try_again.visibility = View.GONE
                try_again_btn.visibility = View.GONE
                noInternet.text = getString(R.string.no_notification)
            }

        } else {
            if (!CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                main_layout.visibility = View.GONE
                noInternetConnectionLayout.visibility = View.VISIBLE
                DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
            } else {
                clear_all.visibility = View.GONE
                main_layout.visibility = View.GONE
                noInternetConnectionLayout.visibility = View.VISIBLE
                try_again.visibility = View.GONE
                try_again_btn.visibility = View.GONE
                noInternet.text = getString(R.string.no_notification)
            }

        }
    }

    /**
     * Resets the view model's paging flags before requesting again. The page number sent is the
     * activity's pageCount, which this method leaves unchanged.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(this)) {
            main_layout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE
            mCustomViewModel.currentPage = 1
            mCustomViewModel.isLoadingCheck = false
            mCustomViewModel.isFirstTime = true
            mCustomViewModel.getAllNotification(pageCount)
        } else {
            main_layout.visibility = View.GONE
            noInternetConnectionLayout.visibility = View.VISIBLE
            noInternet.text = getString(R.string.no_internet)
            DialogUtils.showAlertDialog(this, resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }

    }


    /**
     * Receives the button callbacks from both the delete dialog and the force-update dialog.
     */
    inner class ItemEventListener : ClickListener() {

        /**
         * Runs when the user confirms the delete dialog.
         */
        override fun ondeleteAccount() {
            callDeleteNotification()
        }

        /**
         * Tries the store app's market: URI first. If no activity can handle it,
         * ActivityNotFoundException is caught and the web store page is opened instead.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = packageName // package name of the app
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }

    /**
     * Sends one delete request for the user's notifications, authorised by the stored access
     * token. It throws NullPointerException if no token is stored.
     */
    private fun callDeleteNotification() {

        DialogUtils.showProgressDialog(this, resources.getString(R.string.LOADING))

        val request = DeleteNotificationResponse()
        request.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)
                ?: throw NullPointerException(), object : NetworkResponseCallback<String> {
            override fun onResponse(data: String) {
                DialogUtils.hideProgressDialog()

                // Local state is cleared only after the server confirms. Because the list was just
                // emptied, the check below always shows the empty-state text.
                list.clear()
                deleteIV.visibility = View.GONE
                if (list.size < 1) {
                    txtNoArticalFound.visibility = View.VISIBLE
                } else {
                    txtNoArticalFound.visibility = View.GONE
                }
                notificationRecycle.adapter ?: throw NullPointerException()
                notificationRecycle.adapter?.notifyDataSetChanged()
                DialogUtils.hideProgressDialog()
            }

            // On failure the list and the icons are left as they were, and only an alert is shown.
            override fun onFailure(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@NotificationActivity, resources.getString(R.string.msg_type), resources.getString(R.string.please_try_agian_later))
            }

            override fun onUpdateAppVersion(message: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.dialogForceUpdate(this@NotificationActivity, resources.getString(R.string.oops), message, ItemEventListener())
            }

            override fun onSessionExpire(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.sessionExpireDialog(this@NotificationActivity)
            }

            override fun onServerError(error: String) {
                DialogUtils.hideProgressDialog()
                DialogUtils.showAlertDialog(this@NotificationActivity, resources.getString(R.string.msg_type), error)
            }
        })
    }

    /**
     * Uses the base class's finishActivity instead of the default back handling.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    /**
     * Also called from the scroll listener, so each call replaces the layout manager and the
     * adapter, which is given the activity's list, and sets the tap listener again.
     */
    private fun initializeAdapter() {
        notificationRecycle.layoutManager = LinearLayoutManager(this)
        notificationRecycle.adapter = NotificationAdapter(this, list)
        (notificationRecycle.adapter as NotificationAdapter).setOntemClickListener(object : NotificationAdapter.OnItemClickListener {
            override fun onItemClicked(notificationBean: NotificationBean) {
                setRedirection(notificationBean)
            }
        })
    }

    /**
     * Opens a destination chosen by notification type. A null bean or an unmatched type does
     * nothing. The JSON branches throw NullPointerException when notification_data is null, and
     * they throw JSONException when that data is not valid JSON.
     */
    private fun setRedirection(notificationBean: NotificationBean?) {
        var postListBean: PostListBean
        if (notificationBean != null) {
            val type = notificationBean.getType()
            // The post-based types read POST_ID with optString, which does not throw when the key
            // is missing.
            if (type == AppConstants.POST_LIKE) {
                postListBean = PostListBean()
                val obj = JSONObject(notificationBean.getNotification_data()
                        ?: throw NullPointerException())
                postListBean.setId(CommonUtils.isStringDataNullOrBlank(obj.optString(ServerParsingConstants.POST_ID)))
                openCommunityDetail(postListBean)

            } else if (type == AppConstants.REPLY_LIKE) {


                // The reply-based types use getString, so any missing key among user id, counts,
                // comment id or post id throws JSONException, which nothing here catches.
                val obj = JSONObject(notificationBean.getNotification_data()
                        ?: throw NullPointerException())
                postListBean = PostListBean()
                val postCommentBean = PostCommentBean()

                val postUserId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.USER_ID))
                val totalCountValue = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT))
                val commentCount = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT))
                postListBean.setUserId(postUserId)
                postListBean.setTotalPost(totalCountValue)
                postListBean.setCommentCount(commentCount)

                val commentId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.COMMENT_ID))
                val postId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.POST_ID))
                postCommentBean.setId(commentId)
                postCommentBean.setPostId(postId)

                openRepliesDetail(postListBean, postCommentBean)
            } else if (type == AppConstants.COMMENT_LIKE) {
                val obj = JSONObject(notificationBean.getNotification_data()
                        ?: throw NullPointerException())
                postListBean = PostListBean()
                postListBean.setId(CommonUtils.isStringDataNullOrBlank(obj.optString(ServerParsingConstants.POST_ID)))
                openCommunityDetail(postListBean)
            } else if (type == AppConstants.TROPHY) {
                val intent = Intent()
                intent.putExtra(AppConstants.NOTIFICATION_INTENT, AppConstants.TROTIES_NOTIFICATION)
                setResult(Activity.RESULT_OK, intent)
                finishActivity()
            } else if (type == AppConstants.CUSTOM_NOTIFICATION) {
                // Any exception from starting the screen is swallowed, so a failed launch does
                // nothing on screen.
                try {
                    startActivity(Intent(this, CustomNotificationsActivity::class.java))
                } catch (e: Exception) {
                }
            } else if (type == AppConstants.GOAL) {
                try {
                    openGoalDetail()
                } catch (e: java.lang.Exception) {
                }
            } else if (type == AppConstants.COMMENT) {
                val obj = JSONObject(notificationBean.getNotification_data()
                        ?: throw NullPointerException())
                postListBean = PostListBean()
                postListBean.setId(CommonUtils.isStringDataNullOrBlank(obj.optString(ServerParsingConstants.POST_ID)))
                openCommunityDetail(postListBean)
            } else if (type == AppConstants.REPLY) {
                val obj = JSONObject(notificationBean.getNotification_data()
                        ?: throw NullPointerException())
                postListBean = PostListBean()
                val postCommentBean = PostCommentBean()

                val postUserId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.USER_ID))
                val totalCountValue = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.TOTAL_ALL_POST_COMMENT_COUNT))
                val commentCount = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.TOTAL_POST_COMMENT_COUNT))
                postListBean.setUserId(postUserId)
                postListBean.setTotalPost(totalCountValue)
                postListBean.setCommentCount(commentCount)

                val commentId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.COMMENT_ID))
                val postId = CommonUtils.isStringDataNullOrBlank(obj.getString(ServerParsingConstants.POST_ID))
                postCommentBean.setId(commentId)
                postCommentBean.setPostId(postId)

                openRepliesDetail(postListBean, postCommentBean)
            }
        }
    }

    /**
     * The bean is passed as a Serializable extra, so PostListBean has to be serializable for this
     * to work.
     */
    private fun openCommunityDetail(postBean: PostListBean?) {
        val intent = Intent(this, CommunityDetailActivity::class.java)
        intent.putExtra(AppConstants.POST_BEAN, postBean as Serializable?)
        startActivity(intent)

    }

    private fun openGoalDetail() {
        val intent = Intent(this, SavingGoalsActivity::class.java)
        startActivity(intent)
    }


    /**
     * postBean must be non-null because of the !! below. The comment count is sent both inside the
     * bean and as a separate extra.
     */
    private fun openRepliesDetail(postBean: PostListBean?, commentBean: PostCommentBean?) {
        val intent = Intent(this, DetailCommentActivity::class.java)
        intent.putExtra(AppConstants.COMMENT_BEAN, commentBean as Serializable?)
        intent.putExtra(AppConstants.TOTAL_POST_VALUE, postBean as Serializable?)
        intent.putExtra(AppConstants.TOTAL_COMMENT_VALUE, postBean!!.getCommentCount())
        startActivity(intent)

    }


}
