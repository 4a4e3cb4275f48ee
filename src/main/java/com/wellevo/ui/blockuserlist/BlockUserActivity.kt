/*
 * Shows the signed-in user's blocked users as a paged, searchable list and lets them unblock one.
 * BlockUserViewModel makes the requests and answers through the BlockUserNavigator methods this
 * activity implements. A fetch starts in callBlockUserList with the current searchValue and comes
 * back in getBlockUserListResponse. That callback appends the rows to the list the adapter shares.
 * Paging is driven by the view model's isLoadingCheck, isFirstTime and currentPage flags, which
 * this activity resets and advances. To unblock, a row tap stores blockUser and opens a
 * confirmation dialog, onYes sends the request, and a successful response removes that row.
 */
package com.wellevo.ui.blockuserlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.MyApplication
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.ActivityCreateGoalBinding
import com.wellevo.ui.base.BaseActivityMvvm
import com.wellevo.ui.blockuserlist.adapter.UserBlockAdapter
import com.wellevo.ui.blockuserlist.model.UserBlockListBean
import com.wellevo.ui.blockuserlist.response.GetBlockUserResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_user_block.*

class BlockUserActivity : BaseActivityMvvm<ActivityCreateGoalBinding, BlockUserViewModel>(),
    BlockUserNavigator {

    /**
     * View Model class of this activity
     */
    var mBlockUserViewModel: BlockUserViewModel = BlockUserViewModel()


    override fun getLayoutId(): Int = R.layout.activity_user_block

    override fun getBindingVariable(): Int = 4

    override fun getViewModel(): BlockUserViewModel = mBlockUserViewModel

    // Shared backing list handed to the adapter, so rows change by editing this list and calling
    // notifyDataSetChanged. It is cleared before a fresh first load, because responses are
    // appended rather than replacing what is there.
    private var list: ArrayList<UserBlockListBean> = ArrayList()
    private var userBlockAdapter: UserBlockAdapter? = null
    private var userBlockListBean: UserBlockListBean? = null
    // Latest page response; the scroll listener reads its nextPageUrl with !!, so a response must
    // have arrived before the user scrolls down.
    private var getBlockUserResponse: GetBlockUserResponse? = null
    private var getTagResponse: GetBlockUserResponse? = null
    // Row picked in the unblock dialog, read later by prepareReportBlockUser and
    // unBlockUserSuccessfully, so a row tap must set it before onYes runs.
    private var blockUser: UserBlockListBean?=null

    /**
     * SORT BY VARIABLE
     */
    private var nextPageUrl: String = ""
    private var perPage: Int = 0
    var tagString: String = ""
    var tagStrArray: List<String> = ArrayList()
    var sortByPostLikeStr: String? = ""
    var sortByPostCommentStr: String? = ""
    // Trimmed search text sent with every list request; crossSearch and tryAgain reset it to
    // empty, and when it is non-empty the clear-search control is shown after results arrive.
    private var searchValue: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is assigned before initView so that callbacks from the view model reach
        // this activity.
        mBlockUserViewModel.navigator = this
        mBlockUserViewModel.initView()
    }
    /**
     * TO SET THE LISTENER
     */
    private fun setListener() {
        imgBack.setOnClickListener(clickListener)

        // Only an Enter key-down starts a search, and returning true consumes it; blank or
        // whitespace-only text is consumed without searching.
        searchET.setOnKeyListener { v, keyCode, event ->
            when {
                event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER -> {
                    //do the search
                    if (searchET.text.toString().trim().isNotEmpty()) {
                        // Starts over: old rows are dropped and paging is reset to a first load of
                        // page 1, so the response also decides the empty-state label.
                        list.clear()
                        mBlockUserViewModel.isLoadingCheck = false
                        mBlockUserViewModel.isFirstTime = true
                        mBlockUserViewModel.currentPage = 1
                        searchValue = searchET.text.toString().trim()
                        callBlockUserList()
                    }
                    true
                }
                else -> false
            }
        }

    }

    /**
     * onCLick of Back button
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishActivity()
    }

    /**
     * Click Listener
     */

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.imgBack -> {
                finishActivity()
            }
        }
    }

    // Sets the header, wires the listeners and loads the first page using the current searchValue,
    // which is empty at this point.
    override fun init() {
        txtHeader.text = resources.getString(R.string.my_user_block)
        list.clear()
        setListener()
        callBlockUserList()
    }

    /**
     * session Expire dialog
     */
    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(this)
    }

    /**
     * common method to get string by resource id
     */
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    /**
     * Show and hide Progress bar
     */
    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        this.showProgressDialog(this, resources.getString(R.string.LOADING))
    }

    /**
     * Error Handling
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(this, resources.getString(R.string.msg_type), error!!)
    }

    /**
     * Force Update Dialog with event listener
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            this,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    /**
     * ONLY CLICK LISTENER
     */
    inner class ItemEventListener : ClickListener() {

        /**
         * Opens the store app through a market URI for this package; if no app handles it, the
         * ActivityNotFoundException branch opens the Play Store web page instead.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appName: String = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appName")
                    )
                )
            } catch (exception: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appName")
                    )
                )
            }
        }

        /**
         * Confirming any dialog built with this listener sends the unblock request for the
         * currently stored blockUser.
         */
        override fun onYes() {
            super.onYes()
            callUnBlockUserAPI()
        }


    }


    /*****
     * API Section
     ****/


    private fun callUnBlockUserAPI() {
        // When offline, no request is sent and an alert is shown instead, while blockUser stays
        // set.
        if (CommonUtils.isInternetOn(this)) {
            mBlockUserViewModel.callUnBlockUserApi(prepareReportBlockUser())
        } else {
            DialogUtils.showAlertDialog(
                this,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    override fun unBlockUserSuccessfully(message: String) {
        // Updates the app-level block record with the current user's id and the unblocked id, both
        // parsed with toInt, which throws if either string is not numeric.
        val myApplication: MyApplication? = MyApplication.instance
        if (myApplication != null) {
            myApplication.unBlockUser(
                AppPreference.getValue(PreferenceKeys.USER_ID)!!.toInt(), blockUser!!.to_id!!.toInt()
            )
        }
        // Removes the row from the shared list and refreshes it, then sets the empty label from
        // what remains; removing the only row shows the label.
        blockUser?.let { list.remove(it) }
        blockRecycler.adapter!!.notifyDataSetChanged()
        DialogUtils.dialogWithEvent(this, resources.getString(R.string.oops),
            message, ItemEventListener()
        )
        if (list.size > 0) {
            txtNoArticalFound.visibility = View.GONE
        } else {
            txtNoArticalFound.visibility = View.VISIBLE
        }
    }

    // Request body: from_id is the stored user id, to_id is the selected user and type is the
    // UNBLOCK constant. Each !! throws if no user id is stored or no row was selected.
    private fun prepareReportBlockUser(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        hashMap["to_id"] = blockUser!!.to_id!!
        hashMap["type"] = AppConstants.UNBLOCK
        return hashMap

    }

    // Clears the search and reloads the unfiltered first page; tryAgain runs the same steps.
    override fun crossSearch() {
        searchET.setText("")
        searchValue = ""
        crossSearch.visibility = View.GONE
        list.clear()
        mBlockUserViewModel.isLoadingCheck = false
        mBlockUserViewModel.isFirstTime = true
        mBlockUserViewModel.currentPage = 1
        callBlockUserList()
    }

    override fun tryAgain() {
        searchET.setText("")
        searchValue = ""
        crossSearch.visibility = View.GONE
        list.clear()
        mBlockUserViewModel.isLoadingCheck = false
        mBlockUserViewModel.isFirstTime = true
        mBlockUserViewModel.currentPage = 1
        callBlockUserList()
    }

    // Footer progress view, separate from the full-screen dialog shown by showProgressBar.
    override fun showBottomProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progress.visibility = View.GONE
    }

    override fun getBlockUserListResponse(getBlockUserResponse: GetBlockUserResponse) {
        this.getBlockUserResponse = getBlockUserResponse
        // Only a first load decides the empty label, so an empty later page does not show "no
        // results" over rows already on screen.
        if (mBlockUserViewModel.isFirstTime) {
            if (getBlockUserResponse.userBlockListBeanArrayList.size > 0) {
                txtNoArticalFound.visibility = View.GONE
            } else {
                txtNoArticalFound.visibility = View.VISIBLE
            }
        }
        val userBlockList=getBlockUserResponse.userBlockListBeanArrayList
        // Pages accumulate; for example, 10 rows on page 1 followed by 5 on page 2 leaves 15 rows.
        list.addAll(userBlockList)
        blockRecycler.adapter!!.notifyDataSetChanged()
        if (searchValue.isNotEmpty()) {
            crossSearch.visibility = View.VISIBLE
        }
    }

    /**
     * CALL BLOCK USER LIST API
     */
    private fun callBlockUserList() {
        // Each call rebuilds the adapter and scroll listener and resets paging to page 1. When
        // offline, the content is hidden and the no-internet layout is shown instead of fetching.
        if (CommonUtils.isInternetOn(this)) {
            main_layout.visibility = View.VISIBLE
            noInternetLayout.visibility = View.GONE
            initializeAdapter()
            mBlockUserViewModel.isLoadingCheck = false
            mBlockUserViewModel.isFirstTime = true
            mBlockUserViewModel.currentPage = 1
            mBlockUserViewModel.callBlockUserListApi(searchValue)
        } else {
            main_layout.visibility = View.GONE
            noInternetLayout.visibility = View.VISIBLE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any progress dialog still showing so it does not outlive the activity.
        DialogUtils.hideProgressDialog()
    }

    override fun onPause() {
        super.onPause()
        // Disconnects the app socket whenever the activity is paused; instance!! throws if
        // MyApplication.instance is null.
        val myApplication: MyApplication = MyApplication.instance!!
        myApplication.socketDisconnect()
    }

    /**
     * INITIALISING ADAPTER SECTION
     */
    private fun initializeAdapter() {
        blockRecycler.layoutManager = LinearLayoutManager(this)
        blockRecycler.adapter = UserBlockAdapter(this, list)
        (blockRecycler.adapter as UserBlockAdapter).setOntemClickListener(object :
            UserBlockAdapter.OnItemClickListener {
            override fun onItemClicked(blockUser: UserBlockListBean) {
                // Stores the tapped row before the confirmation appears so that onYes knows whom
                // to unblock; the dialog text includes that user's name.
                this@BlockUserActivity.blockUser=blockUser
                DialogUtils.blockDialog(
                    this@BlockUserActivity,resources.getString(R.string.are_you_un_block_user)+  " (" + blockUser.userName + ")'s "+resources.getString(R.string.acitivity_again_proceed), true, ItemEventListener())

            }

        })

        /**
         * setOnScrollListener Method
         */
        blockRecycler.clearOnScrollListeners()
        // Earlier listeners are cleared just above because this method runs on every reload;
        // without that, each reload would add another listener firing page requests.
        blockRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading more.
                if (dy > 0) {
                    val visibleItemCount: Int =
                        blockRecycler.layoutManager!!.childCount
                    val totalItemCount: Int =
                        blockRecycler.layoutManager!!.itemCount
                    val firstVisibleItemPosition =
                        (blockRecycler.layoutManager as LinearLayoutManager)
                            .findFirstVisibleItemPosition()

                    if (CommonUtils.isInternetOn(this@BlockUserActivity)) {
                        if (CommonUtils.checkString(getBlockUserResponse!!.nextPageUrl)) {
                            // isLoadingCheck acts as a gate: it is set false before a request goes
                            // out, so later scroll events cannot send a second request until it is
                            // true again.
                            if (mBlockUserViewModel.isLoadingCheck) {
                                // Bottom check: with 15 items, first visible position 10 and 5
                                // visible children, 10 + 5 equals 15, so the next page is
                                // requested.
                                if ((visibleItemCount + firstVisibleItemPosition) == totalItemCount && firstVisibleItemPosition >= 0) {
                                    if (mBlockUserViewModel.isLoadingCheck) {
                                        mBlockUserViewModel.currentPage =
                                            mBlockUserViewModel.currentPage + 1
                                        mBlockUserViewModel.isLoadingCheck = false
                                        // Marks this as a later page, so getBlockUserListResponse
                                        // leaves the empty label unchanged.
                                        mBlockUserViewModel.isFirstTime = false
                                        mBlockUserViewModel.callBlockUserListApi(searchValue)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
        })

    }
}
