/*
 * Shows the signed-in user's comment replies as a paged list and lets the user delete one after
 * confirming. A visibility hint or a try-again tap empties the list, resets the page to 1 and
 * calls init. init installs the adapter and a scroll listener, then requests the first page. Each
 * successful response appends its comments to the shared list, increases pageCount and reopens the
 * paginationCheck gate, so scrolling can fetch the next page only after the previous request ends
 * and the response has a next_page_url. Deleting stores the chosen item in repliesBean and shows a
 * confirm dialog, whose ItemEventListener calls back into deleteComment; on success the item is
 * removed from the list.
 */
package com.wellevo.ui.replies

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dd.ShadowLayout
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.base.BaseFragment
import com.wellevo.ui.replies.adapter.RepliesCommentAdapter
import com.wellevo.ui.replies.model.RepliesDetailBean
import com.wellevo.ui.replies.response.DeleteCommentResponse
import com.wellevo.ui.replies.response.GetUserAllCommentResponse
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback

class RepliesFragment : BaseFragment() {

    /**
     * Holds the latest page response. Its next_page_url decides whether scrolling asks for more,
     * and while it is null the scroll listener reinstalls the adapter instead of paging.
     */
    private var getUserAllCommentResponse: GetUserAllCommentResponse? = null
    /**
     * Set by the adapter's delete callback before the confirm dialog opens, then read by
     * callDeleteCommentApi for the id and by its success handler to remove the item.
     */
    private var repliesBean: RepliesDetailBean? = null
    /**
     * The same list instance is handed to every RepliesCommentAdapter, so appends and removals
     * here show up after notifyDataSetChanged.
     */
    private var list: ArrayList<RepliesDetailBean> = ArrayList()
    /**
     * The page number sent with the next request; it starts at 1 and rises by one per successful
     * page. Page 1 shows a blocking progress dialog, and later pages show the inline progress bar.
     */
    private var pageCount = 1
    /**
     * Gate that keeps to one page request at a time: false while a page loads, set back to true on
     * response, failure or server error.
     */
    private var paginationCheck: Boolean? = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_replies
    }

    /**
     * Uses requireView, so it must run only once the view exists. Clearing scroll listeners first
     * keeps repeated calls from each retry or visibility hint from stacking listeners that would
     * each fire a request.
     */
    private fun init() {
        initializeAdapter()
        // Recyclerview Pagination
        requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).clearOnScrollListeners()
        requireView().findViewById<RecyclerView>(R.id.allCommentRecycle)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Relies on the LinearLayoutManager set in initializeAdapter.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    if (CommonUtils.isInternetOn(activity)) {
                        if (recyclerView.adapter != null && getUserAllCommentResponse != null) {
                            // Loads more when the last item is on screen. For example, with the
                            // first visible item at 15, 5 visible children and 20 items, 15 + 5 ==
                            // 20. pastVisibleItems >= 0 rules out the -1 returned when nothing is
                            // visible.
                            if (CommonUtils.checkString(getUserAllCommentResponse!!.next_page_url) &&
                                paginationCheck!! &&
                                visibleItemCount + pastVisibleItems == totalItemCount &&
                                pastVisibleItems >= 0
                            ) {
                                // Closed before the request starts, so further scroll events
                                // cannot start a second one.
                                paginationCheck = false
                                callUserComment()
                            }
                        } else {
                            // With no response yet or no adapter, the adapter is reinstalled
                            // rather than a page being requested.
                            initializeAdapter()
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }
            })
        // Requests the first page. pageCount was set to 1 by every caller of init.
        callUserComment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    /**
     * Both retry views do the same full reset: empty list, back to page 1, and init again, which
     * also rebuilds the adapter over the emptied list.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.try_again -> {
                list.clear()
                pageCount = 1
                init()
            }
            R.id.try_again_btn ->{
                list.clear()
                pageCount = 1
                init()
            }
        }
    }

    private fun setListener() {
        requireView().findViewById<ShadowLayout>(R.id.try_again).setOnClickListener(clickListener)
        requireView().findViewById<AppCompatButton>(R.id.try_again_btn).setOnClickListener(clickListener)
    }
    

    /**
     * Swaps between the main layout and the no-internet layout. Offline, only an alert is shown
     * and no request is sent.
     */
    private fun callUserComment() {
        if (CommonUtils.isInternetOn(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.mainLayout).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.GONE
            callUserALLCommentApi()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.mainLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE
            DialogUtils.showAlertDialog(
                activity!!, resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Sends the stored access token and the current pageCount to the comments request.
     */
    private fun callUserALLCommentApi() {
        // Chooses the progress indicator by page: a dialog for the first page, the inline bar for
        // later ones.
        if (pageCount == 1) {
            DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        } else {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        }
        val request = GetUserAllCommentResponse()
        request.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!, object :
            NetworkResponseCallback<GetUserAllCommentResponse> {
            override fun onUpdateAppVersion(message: String) {
                DialogUtils.hideProgressDialog()
                if (!isAdded) return
                DialogUtils.dialogForceUpdate(
                    activity!!,
                    resources.getString(R.string.oops),
                    message, ItemEventListener()
                )
            }

            override fun onResponse(data: GetUserAllCommentResponse) {
                // Stored before the view check, so next_page_url stays current even when the view
                // is gone.
                getUserAllCommentResponse = data
                DialogUtils.hideProgressDialog()
                // The view may have been destroyed while the request ran. Returning here avoids
                // requireView throwing.
                if (view == null) return
                if (requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).adapter!! != null) {
                    // Appended, not replaced, so the list holds every page loaded since the last
                    // reset.
                    list.addAll(data.postCommentList!!)
                    pageCount++
                    requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).adapter!!.notifyDataSetChanged()
                }

                // The empty-state view appears only when nothing at all has loaded, for example
                // when the first page returns zero comments.
                if (list != null && list!!.size < 1) {
                    requireView().findViewById<LinearLayout>(R.id.txtNoArticalFound).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.txtNoArticalFound).visibility =
                        View.GONE
                }

                // Reopens the gate after a page arrives or the request fails.
                paginationCheck = true
                // Hides both indicators, whichever one pageCount chose earlier.
                DialogUtils.hideProgressDialog()
                requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }

            // The gate is reopened and the inline bar hidden before the isAdded check, so a later
            // scroll can retry even if the fragment is detached. view?. is used because the view
            // may be gone.
            override fun onFailure(message: String) {
                DialogUtils.hideProgressDialog()
                paginationCheck = true
                view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                if (!isAdded) return
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.msg_type),
                    resources.getString(R.string.please_try_agian_later)
                )
            }

            override fun onServerError(error: String) {
                DialogUtils.hideProgressDialog()
                paginationCheck = true
                view?.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE
                if (!isAdded) return
                DialogUtils.showAlertDialog(
                    activity!!, resources.getString(R.string
                        .msg_type), error
                )
            }

            override fun onSessionExpire(error: String) {
                DialogUtils.hideProgressDialog()
                if (!isAdded) return
                DialogUtils.sessionExpireDialog(activity!!)
            }
        }, pageCount)
    }

    /**
     * Each call creates a new adapter bound to the same list. Its delete callback records the item
     * and opens the confirm dialog; plain item clicks do nothing.
     */
    private fun initializeAdapter() {
        requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).layoutManager =
            LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).adapter =
            RepliesCommentAdapter(activity!!, list)
        (requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).adapter as RepliesCommentAdapter?)?.setOntemClickListener(
            object : RepliesCommentAdapter.OnItemClickListener {
                override fun onItemClicked(repliesBean: RepliesDetailBean) {}
                override fun clickDeleteButton(repliesBean: RepliesDetailBean, position: Int) {
                    this@RepliesFragment.repliesBean = repliesBean
                    onclickDeleteAccount()
                }
            })
    }

    /**
     * Each time the fragment becomes visible with a context attached, it reloads from page 1,
     * discarding earlier pages. init still needs the view to exist.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && context != null) {

            list.clear()
            pageCount = 1
            init()
        }
    }

    /**
     * Offline, only an alert is shown, and the comment stays in the list.
     */
    private fun deleteComment() {
        if (CommonUtils.isInternetOn(activity)) {
            callDeleteCommentApi()
        } else {
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Choosing yes in this dialog reaches ItemEventListener.ondeleteAccount, which calls
     * deleteComment.
     */
    private fun onclickDeleteAccount() {
        DialogUtils.onDeleteDialog(
            activity!!,
            resources.getString(R.string.oops),
            resources.getString(R.string.want_to_delete_reply),
            resources.getString(R.string.yes),
            resources.getString(R.string.no),
            ItemEventListener()
        )
    }

    /**
     * Sends the access token and repliesBean's id, converted to Int. Unlike the page request, it
     * never touches paginationCheck or the inline progress bar.
     */
    private fun callDeleteCommentApi() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val request = DeleteCommentResponse()
        request.doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            repliesBean!!.id!!.toInt(), object :
                NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    if (!isAdded) return
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        message, ItemEventListener()
                    )
                }

                // The isAdded check comes before any view access, so a detached fragment only
                // hides the dialog.
                override fun onResponse(data: String) {
                    DialogUtils.hideProgressDialog()
                    if (!isAdded) return
                    // Removes the stored bean by equality, then refreshes the whole list.
                    list.remove(repliesBean!!)
                    requireView().findViewById<RecyclerView>(R.id.allCommentRecycle).adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog()

                    // Shows the empty-state view once the last remaining comment has been deleted.
                    if (list != null && list!!.size < 1) {
                        requireView().findViewById<LinearLayout>(R.id.txtNoArticalFound).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.txtNoArticalFound).visibility =
                            View.GONE
                    }
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    if (!isAdded) return
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    if (!isAdded) return
                    DialogUtils.showAlertDialog(
                        activity!!, resources.getString(R.string
                            .msg_type), error
                    )
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    if (!isAdded) return
                    DialogUtils.sessionExpireDialog(activity!!)
                }
            })
    }

    /**
     * One listener type serves both the delete confirmation and the force-update dialog.
     */
    inner class ItemEventListener() : ClickListener() {
        override fun ondeleteAccount() {
            deleteComment()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            // First tries the store app's market link. If no activity handles it,
            // ActivityNotFoundException leads to the web page for the same package.
            val appPackageName = activity!!.packageName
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
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }

        /**
         * Reports need no action on this screen, so the callback is empty.
         */
        override fun onReport(reason: String) {
        }
    }
}
