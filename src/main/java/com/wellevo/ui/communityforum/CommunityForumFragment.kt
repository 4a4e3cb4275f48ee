/*
 * Shows a paged, searchable and filterable feed of community posts and handles the actions taken
 * on each post. CommunityForumViewModel performs the feed, tag and member-stat requests and
 * answers through the navigator methods here; each page is appended to one list that the
 * CommunityAdapter renders. Every reset (search, clearing the search, filter, return from another
 * screen, block) clears that list and calls callPostAPI, which restarts at page 1, while scrolling
 * to the end asks for the next page. Like, report and block requests are sent directly with their
 * own response objects and act on postBean, the post last tapped or long-pressed. Tapping an
 * author's name fetches that member's stats, which a one-minute timer keeps recomputing until the
 * fragment is destroyed.
 */
package com.wellevo.ui.communityforum

import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.MyApplication
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.FragmentForumBinding
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.ui.communitprofile.CommunityProfileActivity
import com.wellevo.ui.community.response.AddReportResponse
import com.wellevo.ui.communitydetail.CommunityDetailActivity
import com.wellevo.ui.communityforum.adapter.CommunityAdapter
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.ui.communityforum.response.GetTagListResponse
import com.wellevo.ui.communityforum.response.LikeUnlikeResponse
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.newpost.NewPostActivity
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import kotlinx.android.synthetic.main.fragment_forum.*
import java.util.Timer
import java.util.TimerTask

/**
 * Implements the navigator callbacks the view model calls, and the ChatListener passed to
 * MyApplication when onResume opens the chat connection.
 */
class CommunityForumFragment : BaseFragmentMvvm<FragmentForumBinding, CommunityForumViewModel>(),
    CommunityForumNavigator, MyApplication.ChatListener {
    /**
     * Posts shown in the feed, in page order; handed to each CommunityAdapter that
     * initializeAdapter builds, cleared on every reset and appended to by getPostsResponse.
     */
    private var list: ArrayList<PostListBean> = ArrayList()
    private var communityAdapter: CommunityAdapter? = null
    /**
     * Created here rather than supplied from outside; getViewModel returns this same instance, so
     * the paging flags read below are the ones the requests use.
     */
    var mCommunityForumViewModel: CommunityForumViewModel = CommunityForumViewModel()
    private var nextPageUrl: String = ""
    /**
     * Used for every screen started from here; onActivityResult does not check it, so returning
     * from any of them reloads the feed.
     */
    private val requestActivityCode = 2
    /**
     * True while a post tap may open the detail screen; onItemClicked sets it false so further
     * taps are ignored until a reload or a return sets it back.
     */
    private var clikeListView: Boolean? = true
    private var description: String = ""
    /**
     * Like state for the tapped row, worked out in clickLikeButton before the request: isLike goes
     * into the request's type field, while isLikeValue and isLikeCount are written into the row
     * only after the server answers.
     */
    private var isLike: String? = null
    private var isLikeValue: String? = null
    private var isLikeCount: String? = null
    /**
     * postBean and selectPosition name the row that the latest like, author, long-press or item
     * tap acted on; the report, block and like requests read them.
     */
    private var postBean: PostListBean? = null
    private var selectPosition: Int? = null
    /**
     * Trimmed search text sent with every page request; empty means no search.
     */
    private var searchValue: String = ""
    /**
     * Stat fields shown in the member dialog: getDashboardOtherData first copies the raw rates in,
     * then calculateMoney overwrites them with totals formatted for display and fills the day,
     * hour and minute parts of the elapsed time.
     */
    var monySaved = ""
    var ejuice = ""
    var dayString: String = ""
    var hourString: String = ""
    var minutString: String = ""
    var nicotineConsumed = ""
    var tanksNotVaped = ""
    var pro = ""
    /**
     * Tags are cached after the first tag request, so the filter dialog and the new-post screen
     * fetch them only while this is empty.
     */
    var tagList: ArrayList<TagListBean> = ArrayList()
    /**
     * Stats of the member whose name was tapped last; calculateMoney reads it each time the timer
     * fires.
     */
    var timmerData: TimerBean? = null
    private var perPage = 0
    private var getPostResponse: GetPostResponse? = null
    /**
     * Ticks once a minute to refresh member stats; replaced on each new member lookup and
     * cancelled in onDestroy.
     */
    var timer: Timer? = null
    var manage_status: Boolean? = false
    var currencySymbol = ""
    /**
     * Tells getTagListResponse where to go once tags arrive: "DialogFilter" opens the filter
     * dialog, any other value opens the new-post screen.
     */
    var openTarget: String? = null
    /**
     * Filter state from the filter dialog: the selected tags joined by commas and the two sort
     * options, all sent with every page request. The sort strings start empty and must stay
     * non-null, since callPostAPI unwraps them with !!.
     */
    var tagString: String = ""
    var tagStrArray: List<String> = ArrayList()
    var sortByPostLikeStr: String? = ""
    var sortByPostCommentStr: String? = ""
    private var getTagResponse: GetTagListResponse? = null;

    override fun getBindingVariable(): Int {
        return BR.CommunityForumVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_forum
    }

    override fun getViewModel(): CommunityForumViewModel = mCommunityForumViewModel

    /**
     * The navigator is set before initView so that any callback initView triggers already reaches
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCommunityForumViewModel.setNavigator(this)
        mCommunityForumViewModel.initView()
    }

    /**
     * Shows the view model's error text in an alert; the text is unwrapped with !!, so it must not
     * be null.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            activity!!,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    /**
     * Starts from an empty list and requests page 1 only after the listeners are in place.
     */
    override fun init() {
        header.text = resources.getString(R.string.community_forum)
        headerUserIV.visibility = View.VISIBLE
        list.clear()
        setListener()
        callPostAPI()
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!!)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    private fun setListener() {
        menuIV.setOnClickListener(clickListener)
        headerUserIV.setOnClickListener(clickListener)
        // Enter with non-blank text starts a fresh search from page 1 and re-enables item taps;
        // Enter on blank text is consumed but does nothing, and every other key is passed on to
        // the field.
        searchET.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                if (searchET.text.toString().trim().isNotEmpty()) {
                    clikeListView = true;

                    list.clear()
                    mCommunityForumViewModel.isLoadingCheck = false
                    mCommunityForumViewModel.isFirstTime = true
                    mCommunityForumViewModel.currentPage = 1
                    searchValue = searchET.text.toString().trim()
                    callPostAPI()
                }
                true
            } else false
        }
    }

    /**
     * Opens the filter only while ll_filter is enabled and then disables it; taps that arrive
     * while it is disabled are ignored, and each tap schedules its own re-enable 3000 ms later.
     */
    override fun applyFilter() {
        if (ll_filter.isEnabled) {
            openFilter()
            ll_filter.isEnabled = false
        }
        Handler().postDelayed({ ll_filter.isEnabled = true }, 3000)
    }

    /**
     * Clears the search text and reloads page 1 without a query; tryAgain below runs exactly the
     * same reset.
     */
    override fun crossSearch() {
        searchET.setText("")
        searchValue = ""
        crossSearch.visibility = View.GONE
        clikeListView = true;

        list.clear()
        mCommunityForumViewModel.isLoadingCheck = false
        mCommunityForumViewModel.isFirstTime = true
        mCommunityForumViewModel.currentPage = 1
        callPostAPI()
    }

    override fun tryAgain() {
        searchET.setText("")
        searchValue = ""
        crossSearch.visibility = View.GONE
        clikeListView = true;

        list.clear()
        mCommunityForumViewModel.isLoadingCheck = false
        mCommunityForumViewModel.isFirstTime = true
        mCommunityForumViewModel.currentPage = 1
        callPostAPI()
    }


    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE
    }

    /**
     * Handles one page: the empty-feed text is updated only while isFirstTime is set, and rows are
     * always appended, so callers must clear list before asking for page 1 again.
     */
    override fun getPostsResponse(getPostResponse: GetPostResponse) {

        this.getPostResponse = getPostResponse
        if (mCommunityForumViewModel.isFirstTime) {
            if (getPostResponse.postListBeanArrayList.size > 0) {
                txtNoArticalFound.visibility = View.GONE
            } else {
                txtNoArticalFound.visibility = View.VISIBLE
            }
        }
        list.addAll(getPostResponse.postListBeanArrayList)
        postRecycler.adapter!!.notifyDataSetChanged()
        // The clear-search button is shown only while a search is active.
        if (searchValue.isNotEmpty().and(true)) {
            crossSearch.visibility = View.VISIBLE
        }
        // The add-post button's visibility is refreshed from the stored report flag after each
        // page.
        checkUserBlock()

    }


    /**
     * Shows the feed or the offline layout depending on connectivity. When online it builds a new
     * adapter over list and forces the paging flags back to page 1, so every caller gets page 1
     * with the current search, tags and sort options, whatever paging state it set before.
     */
    private fun callPostAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            mainlayout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE
            initializeAdapter()
            // isLoadingCheck false keeps the scroll listener from asking for another page until it
            // is set true again; isFirstTime true lets getPostsResponse update the empty-feed
            // text.
            mCommunityForumViewModel.isLoadingCheck = false
            mCommunityForumViewModel.isFirstTime = true
            mCommunityForumViewModel.currentPage = 1
            mCommunityForumViewModel.callPostListAPI(
                searchValue,
                activity!!.resources.getString(R.string.get_all_post),
                mCommunityForumViewModel.currentPage,
                tagString,
                sortByPostLikeStr!!, sortByPostCommentStr!!
            )
        } else {
            mainlayout.visibility = View.GONE
            noInternetConnectionLayout.visibility = View.VISIBLE
        }
    }


    /**
     * Cancelling here stops the minute timer from calling calculateMoney after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        DialogUtils.hideProgressDialog()
    }

    override fun onDetach() {
        super.onDetach()
        DialogUtils.hideProgressDialog()
        hideProgressBar()
    }

    /**
     * Opens the chat connection through MyApplication only when online and not already connected,
     * with this fragment as listener; onPause disconnects it, so it is opened again on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (CommonUtils.isInternetOn(activity!!)) {
            if (!MyApplication.getInstance()?.isConnected!!) {
                MyApplication.getInstance()?.getChatMessage(activity!!, this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MyApplication.getInstance()!!.socketDisconnect()
    }

    /**
     * Tags are requested only in the online branch; the result arrives in getTagListResponse,
     * which uses openTarget to decide what to open.
     */
    private fun callTagAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            mCommunityForumViewModel.callTagListApi()
        } else {

            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Replaces the cached tags, then continues whichever action asked for them. An empty result
     * shows a "Retry" toast and opens nothing.
     */
    override fun getTagListResponse(tagListResponse: TagListResponse) {
        this.tagList.clear()
        this.tagList.addAll(tagListResponse.tagBeanArrayList!!)
        if (openTarget == "DialogFilter") {
            if (tagList.size > 0) {
                DialogUtils.dialogFilter(
                    activity!!,
                    resources.getString(R.string.success),
                    "",
                    ItemEventListener(),
                    tagList,
                    sortByPostLikeStr!!,
                    sortByPostCommentStr!!
                )
            } else {
                Toast.makeText(activity!!, "Retry", Toast.LENGTH_SHORT).show()
            }

        } else {
            if (tagList.size > 0) {
                // Same steps as openAddPostActivity, used when the tags had to be fetched first.
                searchET.setText("")
                val intent = Intent(activity!!, NewPostActivity::class.java)
                intent.putParcelableArrayListExtra(AppConstants.TAG_LIST, this.tagList);
                startActivityForResult(intent, requestActivityCode)
                activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);

            } else {
                Toast.makeText(activity!!, "Retry", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Takes the member's per-unit rates, turns them into totals for the time since their quit
     * date, starts the minute refresh, and opens the member dialog titled with the name followed
     * by the post count in brackets, for example "name (12)".
     */
    override fun getDashboardOtherData(data: TimerBean, postListBean: PostListBean) {
        this.monySaved = data.moneySaved.toString()
        this.ejuice = data.ejuiceNotInhaled.toString()
        this.nicotineConsumed = data.nicotineNotInhaled.toString()
        this.tanksNotVaped = data.tanksNotVaped.toString()
        this.timmerData = data
        calculateMoney()
        calculateTimmerRespone()
        // pro is reset first so a PRO label from an earlier member is not reused.
        pro = ""
        if (postListBean.getIsProUSer()) {
            println("pro")
            pro = "PRO"
        }
        DialogUtils.dialogForCommunityUserButton(
            activity!!,
            monySaved, ejuice,
            nicotineConsumed,
            tanksNotVaped,
            postListBean.userName + " (" + postListBean.totalPost + ")",
            postListBean,
            dayString,
            hourString,
            minutString,
            pro,
            ItemEventListener()
        )
    }

    /**
     * Converts the stored rates into totals for the time elapsed since quitDateTime. Any
     * exception, such as a missing quit date or an offset with fewer than three parts, is printed
     * and leaves the remaining fields as they were, so on the first call the dialog may show raw
     * rates.
     */
    internal fun calculateMoney() {
        try {
            if (timmerData != null) {
                // ":00" adds a seconds part before the UTC-to-local conversion used for the
                // elapsed time.
                val time = CommonUtils.convertUTCToLocal(timmerData!!.quitDateTime!! + ":00")
                val dateOffset = CommonUtils.timeAgo(time!!, activity!!)
                val quitDateTime = CommonUtils.convertUTCToLocal(timmerData!!.quitDateTime!!)
                val datetime = CommonUtils.getDateInFormat(
                    "yyyy-MM-dd",
                    "dd MMM, yyyy",
                    quitDateTime!!
                )

                // The offset comes as "days T hours T minutes"
                if (dateOffset != "") {
                    // dropLastWhile removes empty pieces left by a trailing "T", so "2T3T15T"
                    // still yields three parts.
                    val diff = dateOffset.split("T".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    dayString = diff[0]
                    hourString = diff[1]
                    minutString = diff[2]

                    // Whole minutes since quitting: for "2T3T15" this is 2*1440 + 3*60 + 15 =
                    // 3075.
                    val totalMin = diff[0].toInt() * 1440 + diff[1].toInt() * 60 + diff[2].toInt()

                    if (CommonUtils.checkString(timmerData!!.moneySaved)) {
                        // moneySaved is a per-minute rate. With 0.05 and 3075 minutes the total is
                        // 153.75 before rounding. The figures are that member's, so they stay
                        // in this dialog and are not stored as the user's own.
                        val money = timmerData!!.moneySaved!!.toFloat() * totalMin
                        // The displayed value is the currency, a space and the rounded total; a
                        // rate that fails checkString shows "0" with no currency.
                        monySaved = timmerData!!.currency + " " + CommonUtils.roundOffValue(money)
                        currencySymbol = timmerData!!.currency!!
                    } else {
                        monySaved = "0"
                    }

                    // The other three stats follow the same rate-times-minutes rule but are shown
                    // without a unit.
                    if (CommonUtils.checkString(timmerData!!.ejuiceNotInhaled)) {
                        val eJuice = timmerData!!.ejuiceNotInhaled!!.toFloat() * totalMin
                        ejuice = CommonUtils.roundOffValue(eJuice)!!
                    } else {
                        ejuice = "0"
                    }

                    if (CommonUtils.checkString(timmerData!!.nicotineNotInhaled)) {
                        val nicotine = timmerData!!.nicotineNotInhaled!!.toFloat() * totalMin
                        nicotineConsumed = CommonUtils.roundOffValue(nicotine)!!
                    } else {
                        nicotineConsumed = "0"
                    }


                    if (CommonUtils.checkString(timmerData!!.tanksNotVaped)) {
                        val tank = timmerData!!.tanksNotVaped!!.toFloat() * totalMin
                        tanksNotVaped = CommonUtils.roundOffValue(tank)!!
                    } else {
                        tanksNotVaped = "0"
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Recomputes the member stats at once and then every 60000 ms. The previous timer is cancelled
     * first, so only the latest lookup keeps ticking; the Handler belongs to the calling thread,
     * so calculateMoney runs there rather than on the Timer's own thread.
     */
    private fun calculateTimmerRespone() {
        val handler = Handler()
        timer?.cancel()
        timer = Timer()
        // Recalculates the stats every minute on the main thread
        val doAsynchronousTask = object : TimerTask() {
            override fun run() {
                handler.post { calculateMoney() }
            }
        }
        timer?.let {
            it.schedule(doAsynchronousTask, 0, 60000)
        }
    }

    private fun startCountAnimation(textView: String, countTill: Int) {
        val animator = ValueAnimator.ofInt(0, countTill)
        animator.duration = 800
        animator.addUpdateListener { }
        animator.start()
    }


    /**
     * Builds a fresh CommunityAdapter over list and attaches the row callbacks and the paging
     * scroll listener; callPostAPI calls it before each page-1 request.
     */
    private fun initializeAdapter() {

        postRecycler.layoutManager = LinearLayoutManager(activity)
        communityAdapter = CommunityAdapter(
            activity!!,
            list,
            false
        )
        postRecycler.adapter = communityAdapter
        communityAdapter!!
            .setOntemClickListener(object : CommunityAdapter.OnItemClickListener {
                override fun clickDeleteButton(postListBean: PostListBean, position: Int) {

                }

                // Works out the new like state before asking the server: an unliked post with
                // likeCount "4" gives type LIKE and count "5", and a liked post with "4" gives
                // UNLIKE and "3". When a liked post already shows "0", isLikeCount keeps whatever
                // it held from the previous tap.
                override fun clickLikeButton(postListBean: PostListBean, position: Int) {
                    this@CommunityForumFragment.postBean = postListBean
                    this@CommunityForumFragment.selectPosition = position
                    if (postListBean.getIsLike().toInt() == 0) {
                        isLike = AppConstants.LIKE
                        isLikeValue = AppConstants.LIKE_VALUE
                        isLikeCount = ((postBean!!.likeCount!!.toInt() + 1).toString())
                    } else {
                        isLikeValue = AppConstants.UNLIKE_VALUE
                        isLike = AppConstants.UNLIKE
                        if (postBean!!.likeCount != "0") {
                            isLikeCount = ((postBean!!.likeCount!!.toInt() - 1).toString())

                        }
                    }
                    callLikeAPI()
                }

                // Fetches the member's stats only when online, the userId parses and the post's
                // userStat is "Yes"; the result arrives in getDashboardOtherData.
                override fun clickUserButton(postListBean: PostListBean, position: Int) {
                    this@CommunityForumFragment.postBean = postListBean
                    this@CommunityForumFragment.selectPosition = position

                    val dashBoardStart = postListBean.getUserStat().toString()
                    println("userStat" + dashBoardStart)
                    if (CommonUtils.isInternetOn(activity!!)) {
                        val uId = postListBean.userId?.toInt()
                        uId?.let {
                            if (dashBoardStart == "Yes") {

                                mCommunityForumViewModel.callDashBoardOtherApi(uId, postListBean)

                            }
                        }
                    }


                }

                // The flag stops a second tap from opening the detail screen again before the
                // first one returns.
                override fun onItemClicked(postListBean: PostListBean) {
                    if (clikeListView!!) {

                        this@CommunityForumFragment.clikeListView = false;
                        this@CommunityForumFragment.postBean = postListBean
                        openCommunityDetail()
                    }
                }

                // Block and report options are offered only on other members' posts, compared by
                // userId string.
                override fun onLongPress(postListBean: PostListBean) {
                    if (AppPreference.getValue(PreferenceKeys.USER_ID)!! != (postListBean.userId)) {
                        this@CommunityForumFragment.postBean = postListBean
                        DialogUtils.blockAlertDialog(activity!!, ItemEventListener())
                    }
                }
            })

        // Loads the next page when a downward scroll reaches the last row, a next page URL exists
        // and isLoadingCheck is true.
        postRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (dy > 0) {
                    // Recycle view scrolling downwards...
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                    if (CommonUtils.isInternetOn(activity!!)) {
                        // getPostResponse holds the last page received, so its nextPageUrl decides
                        // whether more pages exist; it is non-null only after the first page has
                        // arrived.
                        if (CommonUtils.checkString(getPostResponse!!.nextPageUrl) && mCommunityForumViewModel.isLoadingCheck) {
                            // With 5 rows visible and the first of them at position 15 in a 20-row
                            // list, 5 + 15 == 20, so the next page is requested.
                            if ((visibleItemCount + pastVisibleItems) == totalItemCount) {
                                // Reached the end of the list: load the next page
                                if ((pastVisibleItems) >= 0 && mCommunityForumViewModel.isLoadingCheck) {
                                    // The page is advanced and isLoadingCheck cleared before the
                                    // call, so scroll events in between don't request the same
                                    // page again; isFirstTime false leaves the empty-feed text as
                                    // it is for this page.
                                    mCommunityForumViewModel.currentPage =
                                        mCommunityForumViewModel.currentPage + 1
                                    mCommunityForumViewModel.isLoadingCheck = false
                                    mCommunityForumViewModel.isFirstTime = false
                                    mCommunityForumViewModel.callPostListAPI(
                                        searchValue,
                                        activity!!.resources.getString(R.string.get_all_post),
                                        mCommunityForumViewModel.currentPage,
                                        tagString,
                                        sortByPostLikeStr!!, sortByPostCommentStr!!
                                    )

                                }
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

            }
        })

    }

    /**
     * Sends a report only when online and description passes validate; otherwise a message or
     * alert is shown and nothing is sent.
     */
    private fun callAddReportAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            if (validate()) {
                addReport()
            }
        } else {

            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    private fun callBlockUserAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            blockUser()
        } else {

            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Rejects a report whose reason fails checkString, showing the enter-description message.
     */
    private fun validate(): Boolean {
        if (!CommonUtils.checkString(description)) {
            CommonUtils.showMessage(activity!!.resources.getString(R.string.enter_description), activity!!)
            return false
        }
        return true
    }


    /**
     * Hands the tapped post to the detail screen; returning from it reloads the feed through
     * onActivityResult.
     */
    private fun openCommunityDetail() {
        val intent = Intent(activity, CommunityDetailActivity::class.java)
        intent.putExtra(AppConstants.POST_BEAN, postBean)
        startActivityForResult(intent, requestActivityCode)
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }


    /**
     * Opens the new-post screen with the cached tags, or sets openTarget and fetches tags first so
     * that getTagListResponse opens it.
     */
    override fun openAddPostActivity() {
        if (tagList.size > 0) {
            searchET.setText("")
            val intent = Intent(activity!!, NewPostActivity::class.java)
            intent.putParcelableArrayListExtra(AppConstants.TAG_LIST, this.tagList);
            startActivityForResult(intent, requestActivityCode)
            activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
        } else {
            openTarget = "NewPost"
            callTagAPI()
        }
    }

    private fun openUserCommunityProfile() {
        startActivityForResult(
            Intent(activity!!, CommunityProfileActivity::class.java),
            requestActivityCode
        )
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out);
    }

    /**
     * Any return from a screen started here reloads page 1 and re-enables item taps, whatever the
     * request or result code; exceptions from the reload are caught and ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            clikeListView = true;

            list.clear()
            // The adapter is told the list is empty right away, so it draws no rows that were just
            // cleared.
            communityAdapter?.notifyDataSetChanged()
            mCommunityForumViewModel.isLoadingCheck = false
            mCommunityForumViewModel.isFirstTime = true
            mCommunityForumViewModel.currentPage = 1
            callPostAPI()
        } catch (e: Exception) {
        }

    }

    private fun callLikeAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            addLikeUnlike()
        } else {
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }


    /**
     * Body of the like request: type carries LIKE or UNLIKE from clickLikeButton, which must run
     * first because isLike is unwrapped with !!; comment_id is sent blank.
     */
    private fun prepareRequestHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["comment_id"] = ""
        hashMap["type"] = isLike!!
        return hashMap
    }

    /**
     * Report body built from postBean, set by onLongPress, and description, set by
     * ItemEventListener.onReport; from_id is the user id stored in AppPreference.
     */
    private fun prepareReportHashMap(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        hashMap["to_id"] = postBean!!.userId!!
        hashMap["type"] = AppConstants.TYPE_POST!!
        hashMap["reason"] = description
        hashMap["id"] = postBean!!.id!!
        hashMap["text"] = CommonUtils.getReportText(postBean!!.title!!, postBean!!.description!!)
        return hashMap
    }

    /**
     * Block body: from the stored user id to the post's author, with type BLOCK.
     */
    private fun prepareReportBlockUser(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        hashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        hashMap["to_id"] = postBean!!.userId!!
        hashMap["type"] = AppConstants.BLOCK
        return hashMap
    }

    /**
     * Sends the like or unlike for postBean, with the post id parsed as Int, and on success writes
     * the precomputed state into the row at selectPosition instead of reloading the feed.
     */
    private fun addLikeUnlike() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val addLikeUnlike = LikeUnlikeResponse()
        addLikeUnlike.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            postBean!!.id!!.toInt(),
            prepareRequestHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    // The row is read back by position, so the list must not have been cleared or
                    // reordered since the tap.
                    val postBean = list[selectPosition!!]
                    postBean.isLike = (isLikeValue!!)
                    postBean.likeCount = (isLikeCount!!)
                    // Besides the like count, totalPost moves by one in the same direction and
                    // never below 0, and the new value is copied to every row with the same
                    // userId, so all of that author's rows show the same figure.
                    if (isLikeValue == "1") {
                        postBean.totalPost = (postBean.totalPost!!.toInt() + 1).toString()
                    } else {
                        var totalPost = postBean.totalPost!!.toInt()
                        if (totalPost != 0) {
                            totalPost--
                            postBean.totalPost = totalPost.toString()
                        }
                    }
                    list[selectPosition!!] = postBean
                    for (i in 0 until list.size) {
                        if (postBean.userId == list[i].userId) {
                            list[i].totalPost = postBean.totalPost
                        }
                    }
                    postRecycler.adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog()
                }

                // Each failure path hides the progress dialog before showing its own message.
                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        error!!
                    )
                }


                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }

                override fun onUpdateAppVersion(s: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        s,
                        ItemEventListener()
                    )
                }


            })
    }


    /**
     * Sends the report built from postBean and description; success shows the server's message in
     * a dialog and leaves the list as it is.
     */
    private fun addReport() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val addReportResponse = AddReportResponse()
        addReportResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            prepareReportHashMap(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(s: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        s,
                        ItemEventListener()
                    )
                }

                override fun onResponse(data: String) {
                    DialogUtils.dialogWithEvent(
                        activity!!,
                        resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        error!!
                    )
                }


                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }


            })
    }

    /**
     * Blocks the author of postBean. On success it also passes both user ids to
     * MyApplication.blockUser, shows the server's message and reloads page 1 so the feed is
     * fetched again.
     */
    private fun blockUser() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        val unBlockUserResponse = UnBlockUserResponse()
        unBlockUserResponse.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            prepareReportBlockUser(),
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(s: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(
                        activity!!,
                        resources.getString(R.string.oops),
                        s,
                        ItemEventListener()
                    )
                }

                override fun onResponse(data: String) {
                    MyApplication.getInstance()?.let {
                        it.blockUser(
                            AppPreference.getValue(PreferenceKeys.USER_ID)!!.toInt(),
                            postBean!!.userId!!.toInt()
                        )
                    }
                    DialogUtils.dialogWithEvent(
                        activity!!,
                        resources.getString(R.string.oops),
                        data,
                        ItemEventListener()
                    )
                    DialogUtils.hideProgressDialog()
                    mCommunityForumViewModel.isLoadingCheck = false
                    mCommunityForumViewModel.isFirstTime = true
                    mCommunityForumViewModel.currentPage = 1
                    list.clear()
                    callPostAPI()
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later)
                    )
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.msg_type),
                        error!!
                    )
                }


                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }

            })
    }

    /**
     * Shows the community guidelines only once: FIRST_LAUNCH defaults to true and is set false
     * with commit, which writes synchronously, before the dialog opens.
     */
    private fun comeUserFirstTime() {
        val prefs = activity!!.getSharedPreferences(
            AppConstants.PREFS_POST, Context.MODE_PRIVATE
        )
        var editor = prefs.edit()
        if (prefs.getBoolean(AppConstants.FIRST_LAUNCH, true)) {

            editor.putBoolean(AppConstants.FIRST_LAUNCH, false).commit()
            DialogUtils.communityGuidelinesDialog(
                activity!!,
                activity!!.getString(R.string.guideline)
            )
        }
    }

    /**
     * The fab is shown only while the stored IS_REPORT flag is true.
     */
    private fun checkUserBlock() {
        if (!AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            fab.visibility = View.GONE

        } else {
            fab.visibility = View.VISIBLE
        }
    }


    /**
     * Uses the cached tags when present; otherwise it records the target and fetches them, and
     * getTagListResponse opens the dialog.
     */
    private fun openFilter() {
        if (tagList.size > 0) {
            DialogUtils.dialogFilter(
                activity!!,
                resources.getString(R.string.success),
                "",
                ItemEventListener(),
                tagList,
                sortByPostLikeStr!!,
                sortByPostCommentStr!!
            )
        } else {
            openTarget = "DialogFilter"
            callTagAPI()
        }
    }

    /**
     * Receives the choices made in DialogUtils dialogs; as an inner class it reaches the
     * fragment's state, and each dialog gets a new instance.
     */
    inner class ItemEventListener : ClickListener() {
        /**
         * Applies the filter and reloads page 1. The base call is given the values stored on
         * DialogUtils, while the fragment keeps the parameters passed in.
         */
        override fun onFilterApply(
            status: Boolean,
            tagStrArray: List<String>,
            sortByPostLike: String,
            sortByPostComment: String
        ) {
            super.onFilterApply(
                status,
                DialogUtils.tagStrArray,
                DialogUtils.sortByPostLike,
                DialogUtils.sortByPostComment
            )

            sortByPostLikeStr = sortByPostLike
            sortByPostCommentStr = sortByPostComment
            // For a list holding "3" and "7", toString gives "[3, 7]", and removing the brackets
            // leaves "3, 7".
            tagString = tagStrArray.toString().replace("[", "").replace("]", "")
            mCommunityForumViewModel.isLoadingCheck = false
            mCommunityForumViewModel.isFirstTime = true
            mCommunityForumViewModel.currentPage = 1
            // The search text is taken untrimmed here, unlike in the Enter key handler.
            searchValue = searchET.text.toString()
            list.clear()
            callPostAPI()


        }


        /**
         * Opens the app's store listing through the market scheme and falls back to the web store
         * page when no app handles that scheme.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = activity!!.packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)))
            }

        }

        /**
         * Reason entered in the report dialog; callAddReportAPI validates it before sending.
         */
        override fun onReport(s: String) {
            this@CommunityForumFragment.description = s
            callAddReportAPI()
        }

        /**
         * Opens the report dialog, whose text comes back through onReport.
         */
        override fun onReportUser() {
            super.onReportUser()
            DialogUtils.reportDialog(activity!!, ItemEventListener())
        }

        /**
         * Asks for confirmation naming the author of postBean; onYes below sends the block.
         */
        override fun onBlockUser() {
            super.onBlockUser()
            DialogUtils.blockDialog(
                activity!!,
                resources.getString(R.string.are_you_block_user) + " (" + postBean!!.userName + ")",
                false,
                ItemEventListener()
            )
        }

        override fun onYes() {
            super.onYes()
            callBlockUserAPI()
        }
    }

    /**
     * Header clicks: the menu icon assumes the host activity is a DrawerActivity, and the user
     * icon opens CommunityProfileActivity with no extras.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.menuIV -> {
                (activity as DrawerActivity).onDrawerIconClick()
            }
            R.id.headerUserIV -> {
                openUserCommunityProfile()
            }
        }
    }
}
