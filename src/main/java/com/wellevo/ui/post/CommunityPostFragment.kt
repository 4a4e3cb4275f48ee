/*
 * Shows a paged, searchable list of community posts and lets the user open, like, edit, delete and
 * report posts and block their authors. The fragment is the navigator of CommunityPostViewModel
 * and shares its paging fields (currentPage, isFirstTime, isLoadingCheck) with it: every reload
 * clears list, resets those fields to page 1 and calls callPostAPI, and getPostsResponse appends
 * each page to list, which the adapter displays. Each action first stores its target post in
 * postBean, then a dialog calls back through ItemEventListener, whose handlers call the network
 * helpers. The tag list is fetched only when needed: the opening methods set openTarget, and
 * getTagListResponse resumes that screen once tags arrive.
 */
package com.wellevo.ui.post

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.MyApplication
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.FragmentForumBinding
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.blockuserlist.response.UnBlockUserResponse
import com.wellevo.ui.communitprofile.CommunityProfileActivity
import com.wellevo.ui.community.response.AddReportResponse
import com.wellevo.ui.communitydetail.CommunityDetailActivity
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.communityforum.response.GetPostResponse
import com.wellevo.ui.communityforum.response.LikeUnlikeResponse
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.newpost.NewPostActivity
import com.wellevo.ui.post.adapter.CommunityPostAdapter
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.ui.post.response.DeletePostResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.NetworkResponseCallback
import kotlinx.android.synthetic.main.fragment_post.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements CommunityPostNavigator so the view model can call back into this screen for progress,
 * errors, post pages and tag lists.
 */
class CommunityPostFragment : BaseFragmentMvvm<FragmentForumBinding, CommunityPostViewModel>(),
    CommunityPostNavigator{
    /**
     * Created here and also returned by getViewModel, so the binding and the navigator callbacks
     * work on one instance.
     */
    var mCommunityPostViewModel: CommunityPostViewModel= CommunityPostViewModel()
    /**
     * Cache of tags from the server. Empty means not loaded yet, and openAddPostActivity,
     * openUpdatePostActivity and openFilter fetch it before continuing.
     */
    var tagList = ArrayList<TagListBean>()
    private var communityAdapter: CommunityPostAdapter? = null
    /**
     * Read by getTagListResponse to pick the screen to open once tags arrive: "DialogFilter",
     * "UpdatePost", or any other value for the add-post screen.
     */
    var openTarget: String? = null
    /**
     * Guards against opening the detail screen twice from quick taps. An item click sets it false,
     * and onActivityResult and every reload set it back to true.
     */
    private var clikeListView: Boolean? = true
    /**
     * Last page received. The scroll listener reads its nextPageUrl to decide whether another page
     * exists.
     */
    private var getPostResponse: GetPostResponse? = null
    /**
     * The same list object is handed to the adapter in initializeAdapter, so changes here must be
     * followed by notifyDataSetChanged to appear.
     */
    private var list: ArrayList<PostListBean>  = ArrayList()
    var lvDays: ListView? = null
    /**
     * Trimmed search text sent with every page request. An empty value means no text search, and a
     * non-empty one makes getPostsResponse show the clear-search button.
     */
    private var searchValue: String? = ""
    /**
     * Reason text from the report dialog, checked by validate before the report is sent.
     */
    private var description: String? = ""
    /**
     * Post targeted by the current action, set on item click, delete, menu and like. Dialogs and
     * network callbacks read it later, so starting a new action replaces the earlier target.
     */
    private var postBean: PostListBean? = null
    /**
     * Adapter position of the liked row. The like response writes the new values into list at this
     * index.
     */
    private var selectPosition: Int? = null
    /**
     * The same request code is used for every child screen, and onActivityResult reloads without
     * checking it.
     */
    private val requestActivityCode: Int = 2
    /**
     * isLike, isLikeValue and isLikeCount are computed in clickLikeButton before the request.
     * isLike is sent as the request type, and the other two are applied to the row only after
     * success.
     */
    private var isLikeCount: String? = null
    private var isLike: String? = null
    /**
     * Tag filter sent with every page request. The two sort strings below are sent the same way
     * and also passed to the filter dialog.
     */
    var tagString = ""
    private var isLikeValue: String? = null
    var tagStrArray: List<String>  = ArrayList()
    var sortByPostLikeStr : String? = ""
    var  sortByPostCommentStr:String? = ""
    override fun getViewModel(): CommunityPostViewModel {
        return mCommunityPostViewModel
    }

    override fun getBindingVariable(): Int {
        return BR.CommunityPostVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post
    }

    /**
     * The navigator is set before initView so that callbacks made during initView already reach
     * this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCommunityPostViewModel.navigator = this
        mCommunityPostViewModel.initView()
    }


    /**
     * The error text must be non-null because of the assertion.
     */
    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type), error!!)
    }

    /**
     * The dialog gets an ItemEventListener, whose onForceUpdate opens the store listing for this
     * app.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), error!!,
            ItemEventListener())
    }

    /**
     * Clears list first so that running init again does not duplicate rows, then attaches the
     * search key listener and loads page 1.
     */
    override fun init() {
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
        showProgressDialog(activity!!,resources.getString(R.string.LOADING))
    }
    
    /**
     * Starts a search when Enter is pressed in the search field.
     */
    private fun setListener() {
        searchET.setOnKeyListener(object : View.OnKeyListener
        {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean
            {
                // Checking ACTION_DOWN runs one search per key press instead of one each for the
                // down and up events. Enter is consumed even when the text is blank, and blank
                // text starts no search.
                if (event.getAction() === KeyEvent.ACTION_DOWN && keyCode === KeyEvent.KEYCODE_ENTER)
                {
                    val searchTxt = searchET.text.toString()
                    if (searchTxt.trim().isNotEmpty())
                    {
                        // Resets the list and paging state so the search results start on an empty
                        // page 1.
                        clikeListView = true
                        list.clear()
                        mCommunityPostViewModel.isLoadingCheck = false
                        mCommunityPostViewModel.isFirstTime = true
                        mCommunityPostViewModel.currentPage = 1
                        // Example: "  yoga " is stored as "yoga".
                        searchValue = searchET.text.toString().trim()
                        callPostAPI()
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Clears the text search and reloads from page 1. tagString and the sort strings are kept.
     */
    override fun crossSearch() {
        searchValue = ""
        searchET.setText("")
        crossSearch.visibility = View.GONE
        clikeListView = true
        list.clear()
        mCommunityPostViewModel.isLoadingCheck = false
        mCommunityPostViewModel.isFirstTime = true
        mCommunityPostViewModel.currentPage = 1
        callPostAPI()
    }

    /**
     * Performs the same reset and reload as crossSearch.
     */
    override fun tryAgain() {
        searchValue = ""
        searchET.setText("")
        crossSearch.visibility = View.GONE
        clikeListView = true
        list.clear()
        mCommunityPostViewModel.isLoadingCheck = false
        mCommunityPostViewModel.isFirstTime = true
        mCommunityPostViewModel.currentPage = 1
        callPostAPI()
    }

    override fun showBottomProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideBottomProgress() {
        progressBar.visibility = View.GONE
    }
    /**
     * Appends one page to list. The empty-state text is updated only on the first page, so an
     * empty later page leaves the rows already shown untouched. Example: a first page with 0 posts
     * shows txtNoArticalFound, while a page 2 with 0 posts changes nothing.
     */
    override fun getPostsResponse(getPostResponse: GetPostResponse) {
        this.getPostResponse = getPostResponse
        if (mCommunityPostViewModel.isFirstTime) {
            if (this.getPostResponse?.postListBeanArrayList!!.size > 0) {
                txtNoArticalFound.visibility = View.GONE
            } else {
                txtNoArticalFound.visibility = View.VISIBLE
            }
        }
        // postListBeanArrayList is asserted non-null here.
        list.addAll(this.getPostResponse!!.postListBeanArrayList)
        postRecycler.adapter!!.notifyDataSetChanged()
        // The clear-search button is shown whenever a text search is active. Only crossSearch and
        // tryAgain hide it.
        if(searchValue!!.length > 0){
            crossSearch.visibility = View.VISIBLE
        }
    }
    /*
         Call Post List API
     */
    private fun callPostAPI() {
        // When online, it rebuilds the adapter over list, resets paging to page 1 and requests it.
        // When offline, it swaps to the no-internet layout and sends nothing.
        if (CommonUtils.isInternetOn(activity)) {
            mainLayout.visibility = View.VISIBLE
            noInternetConnectionLayout.visibility = View.GONE

            initializeAdapter()
            mCommunityPostViewModel.isLoadingCheck = false
            mCommunityPostViewModel.isFirstTime = true
            mCommunityPostViewModel.currentPage = 1
            // Page 1 passes R.string.login_user as the second argument, while the scroll listener
            // passes R.string.get_all_post for later pages.
            mCommunityPostViewModel.callPostListAPI(
                searchValue!!,
                activity!!.resources.getString(R.string.login_user),
                mCommunityPostViewModel.currentPage,
                tagString,sortByPostLikeStr!!,sortByPostCommentStr!!)
        } else {
            mainLayout.visibility = View.GONE
            noInternetConnectionLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Hides any progress dialog still showing so it does not outlive the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        DialogUtils.hideProgressDialog()
    }

    /**
     * Disconnects the app socket whenever the fragment pauses. MyApplication.instance must be
     * non-null here.
     */
    override fun onPause() {
        super.onPause()
        MyApplication.instance!!
            .socketDisconnect()
    }

    /*
      Call Tag List API to send request to server
   */
    private fun callTagAPI() {
        // Requests tags only when online. The result comes back through getTagListResponse.
        if (CommonUtils.isInternetOn(activity)) {
            mCommunityPostViewModel.callTagListApi()
        } else {
            DialogUtils.showAlertDialog(activity!!,
                resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    // Set data from server in tag list and call next related screen on basis of it's constant
    override fun getTagListResponse(tagListResponse: TagListResponse) {
        // Replaces the cached tags, then resumes the screen recorded in openTarget. A null or
        // unknown target opens the add-post screen.
        tagList.clear()
        tagList.addAll(tagListResponse.tagBeanArrayList!!)
        if (openTarget == "DialogFilter") {
            DialogUtils.dialogFilter(activity!!, resources.getString(R.string.success),
                "",ItemEventListener(), tagList,sortByPostLikeStr!!,sortByPostCommentStr!!)
        }else if (openTarget == "UpdatePost") {
            openUpdatePostActivity()
        } else {
            openAddPostActivity()
        }
    }

    // Initialize the adapter with its click and paging scroll handling
    private fun initializeAdapter() {
        // Called on every callPostAPI, so each reload installs a new layout manager and a new
        // adapter over the same list.
        postRecycler.layoutManager = LinearLayoutManager(activity)
        communityAdapter = CommunityPostAdapter(activity!!, list, true)
        postRecycler.adapter = communityAdapter
        communityAdapter!!.setOntemClickListener(object : CommunityPostAdapter.OnItemClickListener {
            override fun onItemClicked(postListBean: PostListBean) {
                // Only the first tap goes through until clikeListView is reset after the detail
                // screen returns.
                if (clikeListView!!) {
                    clikeListView = false
                    this@CommunityPostFragment.postBean = postListBean
                    openCommunityDetail()
                }
            }

            override fun onLongPress(item: PostListBean) {
            }

            // Stores the target post and asks for confirmation. Confirming reaches
            // ItemEventListener.ondeleteAccount, which calls deletePost.
            override fun clickDeleteButton(postListBean: PostListBean, position: Int) {
                postBean = postListBean
                onclickDeleteAccount()
            }

            private fun onclickDeleteAccount() {
                DialogUtils.onDeleteDialog(
                    activity!!,
                    resources.getString(R.string.oops),
                    resources.getString(R.string.want_to_delete_post),
                    resources.getString(R.string.yes),
                    resources.getString(R.string.no),
                    ItemEventListener()
                )
            }

            // Stores the target post so the Edit and Delete menu items act on it.
            override fun openMenu(postListBean: PostListBean, position: Int, view: View) {
                postBean = postListBean
                showPopup(view)
            }

            // Works out the new like state and count before calling the server. Example: isLike 0
            // with likeCount "4" gives LIKE, LIKE_VALUE and "5". isLike 1 with "4" gives UNLIKE,
            // UNLIKE_VALUE and "3". A count of "0" is not decremented.
            override fun clickLikeButton(postListBean: PostListBean, position: Int) {
                postBean = postListBean
                selectPosition = position
                if (postListBean.getIsLike().toInt() == 0) {
                    isLike = AppConstants.LIKE
                    isLikeValue = AppConstants.LIKE_VALUE
                    isLikeCount = (postBean!!.likeCount!!.toInt() + 1).toString()
                } else {
                    isLikeValue = AppConstants.UNLIKE_VALUE
                    isLike = AppConstants.UNLIKE
                    if (postBean!!.likeCount != "0") {
                        isLikeCount = (postBean!!.likeCount!!.toInt() - 1).toString()
                    }
                }
                callLikeAPI()
            }
        })
        // Loads the next page during downward scrolls only, and only when online, when nextPageUrl
        // passes CommonUtils.checkString and isLoadingCheck is true.
        postRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager.itemCount
                    val scrollOutItems = layoutManager.findFirstVisibleItemPosition()
                    if (CommonUtils.isInternetOn(activity!!)) {
                        if (CommonUtils.checkString(getPostResponse!!.nextPageUrl)) {
                            if (mCommunityPostViewModel.isLoadingCheck) {
                                // The last item is visible when the visible count plus the first
                                // visible index reaches the total. Example: 5 visible, first index
                                // 15, total 20 gives 5 + 15 = 20, so the next page is requested.
                                if (visibleItemCount + scrollOutItems === totalItemCount && scrollOutItems >= 0) {
                                    if (mCommunityPostViewModel.isLoadingCheck) {
                                        mCommunityPostViewModel.currentPage =
                                            mCommunityPostViewModel.currentPage + 1
                                        // Clearing isLoadingCheck before the request blocks
                                        // repeated triggers from further scroll events. This class
                                        // only ever sets it false.
                                        mCommunityPostViewModel.isLoadingCheck = false
                                        // Setting isFirstTime false keeps getPostsResponse from
                                        // changing the empty-state text for appended pages.
                                        mCommunityPostViewModel.isFirstTime = false
                                        mCommunityPostViewModel.callPostListAPI(
                                            searchValue!!,
                                            activity!!.resources.getString(R.string.get_all_post),
                                            mCommunityPostViewModel.currentPage,
                                            tagString,sortByPostLikeStr!!,sortByPostCommentStr!!
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the Edit/Delete popup anchored to the row view and tries to force menu icons through
     * reflection.
     */
    fun showPopup(v: View?) {
        var popup = PopupMenu(ContextThemeWrapper(activity, R.style.myPopupMenuStyle), v!!)
        try {
            // Looks for the popup's private field named by POPUP_CONSTANT and calls the method
            // named by POPUP_FORCE_SHOW_ICON on it with true. Any exception is printed and the
            // menu is still shown, just without forced icons.
            val fields = popup.javaClass.declaredFields
            for (field in fields) {
                if (POPUP_CONSTANT == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        POPUP_FORCE_SHOW_ICON,
                        Boolean::class.javaPrimitiveType
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        popup.gravity = Gravity.END
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.popup_menu, popup.menu)
        // Edit and Delete both act on the postBean set by openMenu. Delete opens the same
        // confirmation as the delete button. Every item click returns true.
        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener,
            MenuItem.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.pmnuEdit -> {
                        openUpdatePostActivity()
                    }
                    R.id.pmnuDelete -> {
                        DialogUtils.onDeleteDialog(
                            activity!!,
                            resources.getString(R.string.oops),
                            resources.getString(R.string.want_to_delete_post),
                            resources.getString(R.string.yes),
                            resources.getString(R.string.no),
                            ItemEventListener()
                        )
                    }
                }
                return true
            }
        })
        popup.show()
    }

    /**
     * Only online and with a valid description does it send the report. Offline shows the
     * no-internet alert.
     */
    private fun callAddReportAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            if (validate()) {
                addReport()
            }
        } else {
            DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet))
        }
    }

    private fun callBlockUserAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            blockUser()
        } else {
            DialogUtils.showAlertDialog(activity!!,
                resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }

    /**
     * Returns false and shows a message when CommonUtils.checkString rejects description.
     * Otherwise returns true.
     */
    private fun validate(): Boolean {
        var isValid = true
        if (!CommonUtils.checkString(description)) {
            isValid = false
            CommonUtils.showMessage(
                activity!!.resources.getString(R.string.enter_description),
                activity!!
            )
        }
        return isValid
    }

    /**
     * Passes the clicked post to the detail screen. Its return triggers a full reload in
     * onActivityResult.
     */
    private fun openCommunityDetail() {
        val intent = Intent(activity, CommunityDetailActivity::class.java)
        intent.putExtra(AppConstants.POST_BEAN, postBean)
        startActivityForResult(intent, requestActivityCode)
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }
    /**
     * With tags cached, it clears the search field and opens the new-post screen with the tags.
     * Only the field text is cleared: searchValue keeps its value, so the reload after returning
     * still uses it. Without tags, it fetches them and getTagListResponse calls back here.
     */
    override fun openAddPostActivity() {
        if (tagList.size!! > 0) {
            searchET.setText("")
            val intent = Intent(activity!!, NewPostActivity::class.java)
            intent.putParcelableArrayListExtra(com.wellevo.utils.AppConstants.TAG_LIST, tagList)
            startActivityForResult(intent, requestActivityCode)
            activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        } else {
            openTarget = "NewPost"
            callTagAPI()
        }
    }

    /* Method for add new post screen call for edit post*/
    private fun openUpdatePostActivity() {
        // Opens the same new-post screen in edit mode, with the tags and the post attached. A
        // trophy is attached only when trophyImage is non-empty. Example: trophyImage "" adds no
        // TROPHY_BEAN extra.
        if (tagList.size!! > 0) {
            searchET.setText("")
            var bedgeBean = BadgeBean()
            val intent = Intent(activity!!, NewPostActivity::class.java)
            if (postBean!!.trophyImage!!.length > 0) {
                bedgeBean.id = postBean!!.getTrophyId().toInt()
                bedgeBean.imageUrl = postBean!!.trophyImage!!
                bedgeBean.title = postBean!!.trophyTitle!!
                intent.putExtra(AppConstants.TROPHY_BEAN, bedgeBean)
            }
            intent.putParcelableArrayListExtra(com.wellevo.utils.AppConstants.TAG_LIST, tagList)
            intent.putExtra(AppConstants.POST_BEAN, postBean)
            startActivityForResult(intent, requestActivityCode)
            activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
        } else {
            openTarget = "UpdatePost"
            callTagAPI()
        }
    }

    /**
     * Uses the shared request code, so returning from the profile also reloads the list.
     */
    private fun openUserCommunityProfile() {
        startActivityForResult(
            Intent(activity!!, CommunityProfileActivity::class.java),
            requestActivityCode
        )
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }
    /**
     * Runs for every request and result code: it re-enables item clicks and reloads page 1, so
     * edits, new posts and changes made in the detail screen appear.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        clikeListView = true
        list.clear()
        mCommunityPostViewModel.isLoadingCheck = false
        mCommunityPostViewModel.isFirstTime = true
        mCommunityPostViewModel.currentPage = 1
        callPostAPI()
    }

    /**
     * Sends the like or unlike only when online. Otherwise it shows the no-internet alert.
     */
    private fun callLikeAPI() {
        if (CommonUtils.isInternetOn(activity)) {
            addLikeUnlike()
        } else {
            DialogUtils.showAlertDialog(activity!!,
                resources.getString(R.string.error_type), resources.getString(R.string.no_internet))
        }
    }
    //Prepare hash map
    private fun prepareRequestHashMap(): HashMap<String, String> {
        val requestHashMap = HashMap<String, String>()
        requestHashMap["comment_id"] = ""
        requestHashMap["type"] = isLike!!
        return requestHashMap
    }

    /**
     * Report body: the current user as sender, the post's author as target, the dialog text as
     * reason, and text built by CommonUtils.getReportText from the post's title and description.
     */
    private fun prepareReportHashMap(): HashMap<String, String> {
        val requestHashMap = HashMap<String, String>()
        requestHashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        requestHashMap["to_id"] = postBean!!.userId!!
        requestHashMap["type"] = AppConstants.TYPE_POST!!
        requestHashMap["reason"] = description!!
        requestHashMap["id"] = postBean!!.id!!
        requestHashMap["text"] =
            CommonUtils.getReportText(postBean!!.title!!, postBean!!.description!!)
        return requestHashMap
    }

    /**
     * Block request body from the current user to the post's author. Every id read here is
     * asserted non-null.
     */
    private fun prepareReportBlockUser(): HashMap<String, String>
    {
        val requestHashMap = HashMap<String, String>()
        requestHashMap["from_id"] = AppPreference.getValue(PreferenceKeys.USER_ID)!!
        requestHashMap["to_id"] = postBean!!.userId!!
        requestHashMap["type"] =AppConstants.BLOCK
        return requestHashMap
    }

    /* LIKE API CALL */
    private fun addLikeUnlike() {
        // The progress dialog is shown here and hidden in every callback below.
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        LikeUnlikeResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            postBean!!.id!!.toInt(),prepareRequestHashMap(),
            object : NetworkResponseCallback<String> {
                // Applies the precomputed like state and count to the row at selectPosition. It
                // also moves totalPost up by one on a like, or down by one on an unlike unless it
                // is already 0, then copies that totalPost to every row by the same author.
                // Example: an author at "7" shows "8" on all their rows after a like.
                override fun onResponse(data: String) {
                    val value = list[selectPosition!!]
                    value.isLike = isLikeValue!!
                    value.likeCount = isLikeCount!!
                    if (isLikeValue == "1") {
                        value.totalPost = (value.totalPost!!.toInt() + 1).toString()
                    } else {
                        if (value.totalPost!!.toInt() != 0) {
                            value.totalPost = (value.totalPost!!.toInt() -1).toString()
                        }
                    }
                    list[selectPosition!!] = value
                    for (i in list.indices) {
                        if (value.userId.equals(list[i].userId)) {
                            list[i].totalPost = value.totalPost
                        }
                    }
                    postRecycler!!.adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog()
                }

                // Each non-success callback hides the progress dialog first, then shows its own
                // dialog.
                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), message,
                        ItemEventListener())
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later))
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type), error)
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }
            })
    }

    /*report add Api*/
    private fun addReport() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        AddReportResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            prepareReportHashMap(),
            object : NetworkResponseCallback<String> {
                // Shows the server's message in a dialog whose events go to a new
                // ItemEventListener.
                override fun onResponse(data: String) {
                    DialogUtils.dialogWithEvent(activity!!,resources.getString(R.string.oops), data,
                        ItemEventListener())
                    DialogUtils.hideProgressDialog()
                }

                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), message,
                        ItemEventListener())
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later))
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type), error)
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }
            })
    }

    /*Block Api*/
    private fun blockUser() {
        // On success, it records the block in MyApplication when an instance exists, shows the
        // server message, then resets paging and reloads the list from page 1.
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        UnBlockUserResponse().doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,prepareReportBlockUser(),
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    if (MyApplication.instance != null) {
                        MyApplication.instance!!.blockUser(
                            AppPreference.getValue(PreferenceKeys.USER_ID)!!.toInt(),
                            postBean!!.userId!!.toInt())
                    }
                    DialogUtils.dialogWithEvent(activity!!,resources.getString(R.string.oops), data,
                        ItemEventListener())
                    DialogUtils.hideProgressDialog()
                    mCommunityPostViewModel.isLoadingCheck = false
                    mCommunityPostViewModel.isFirstTime = true
                    mCommunityPostViewModel.currentPage = 1
                    list.clear()
                    callPostAPI()
                }

                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), message,
                        ItemEventListener())
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later))
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type), error)
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }
            })
    }

    /**
     * Inner class, so its handlers can read and write fragment state. Dialogs receive a new
     * instance each time. onReportUser opens the report dialog, and onReport stores the entered
     * text and submits it. onBlockUser asks for confirmation, and onYes sends the block.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onReport(description: String) {
            this@CommunityPostFragment.description = description
            callAddReportAPI()
        }

        override fun onBlockUser() {
            super.onBlockUser()
            // Example of the prompt: the block question followed by " (" + the author's userName +
            // ")".
            val msg =resources.getString(R.string.are_you_block_user)+ " (" + postBean!!.userName + ")"
            DialogUtils.blockDialog(activity!!,msg,false, ItemEventListener())
        }

        override fun onReportUser() {
            super.onReportUser()
            DialogUtils.reportDialog(activity!!, ItemEventListener())
        }

        /**
         * Tries the store app URI first. If no activity can handle it, ActivityNotFoundException
         * leads to the web store page for the same package.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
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
         * Confirmation from the block dialog sends the block for the current postBean.
         */
        override fun onYes() {
            super.onYes()
            callBlockUserAPI()
        }

        /**
         * Confirmation from a delete dialog deletes the current postBean.
         */
        override fun ondeleteAccount() {
            deletePost()
        }
    }
    /**
     * The back button requires the host activity to be a DrawerActivity because of the cast. The
     * send button opens the user's community profile.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.back -> {
                (activity as DrawerActivity).onDrawerIconClick()
            }
            R.id.send -> {
                openUserCommunityProfile()
            }
        }
    }
    /**
     * showPopup matches these names against PopupMenu's private field and helper method, so they
     * must equal those exact names for icons to be forced.
     */
    private val POPUP_CONSTANT = "mPopup"
    private val POPUP_FORCE_SHOW_ICON = "setForceShowIcon"

    /**
     * Deletes only when online. Otherwise it shows the no-internet alert.
     */
    private fun deletePost() {
        if (CommonUtils.isInternetOn(activity)) {
            callDeletePostApi()
        } else {
            DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet))
        }
    }
    /**
     * On success, it removes postBean from list, refreshes the adapter, shows the server message
     * and updates the empty-state text from the remaining size.
     */
    private fun callDeletePostApi() {
        DialogUtils.showProgressDialog(activity!!, resources.getString(R.string.LOADING))
        DeletePostResponse().doNetworkRequest(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            postBean!!.id!!.toInt(),
            object : NetworkResponseCallback<String> {
                override fun onResponse(data: String) {
                    DialogUtils.hideProgressDialog()
                    // Removes the first element equal to postBean. If none matches, the list is
                    // unchanged.
                    list.remove(postBean!!)
                    postRecycler!!.adapter!!.notifyDataSetChanged()
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogWithoutEvent(activity!!,resources.getString(R.string.oops), data)
                    if (list?.size!! > 0) {
                        txtNoArticalFound.visibility = View.GONE
                    } else {
                        txtNoArticalFound.visibility = View.VISIBLE
                    }
                }

                override fun onUpdateAppVersion(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), message,
                        ItemEventListener())
                }

                override fun onFailure(message: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type),
                        resources.getString(R.string.please_try_agian_later))
                }

                override fun onServerError(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.showAlertDialog(activity!!,resources.getString(R.string.msg_type), error)
                }

                override fun onSessionExpire(error: String) {
                    DialogUtils.hideProgressDialog()
                    DialogUtils.sessionExpireDialog(activity!!)
                }
            })
    }

    /**
     * Shows the community guidelines once per install. The flag defaults to true, and the first
     * call writes false with commit, which saves synchronously, before showing the dialog.
     */
    private fun comeUserFirstTime() {
        val sharedPreferences = activity!!.getSharedPreferences(AppConstants.PREFS_POST , Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (sharedPreferences.getBoolean(AppConstants.FIRST_LAUNCH, true)) {
            editor.putBoolean(AppConstants.FIRST_LAUNCH, false).commit()
            DialogUtils.communityGuidelinesDialog(activity!!, activity!!.getString(R.string.guideline))
        }
    }
    /**
     * The fab is visible only while the IS_REPORT preference is true.
     */
    private fun checkUserBlock() {
        if (!AppPreference.getBoolean(PreferenceKeys.IS_REPORT)) {
            fab.visibility = View.GONE
        } else {
            fab.visibility = View.VISIBLE
        }
    }

    /**
     * Logs the current sort values and tag count. It then opens the filter dialog with the cached
     * tags, or fetches tags first and lets getTagListResponse open it.
     */
    private fun openFilter() {
        Log.e("TagList:- ","sortByPostLikeStr  ===> $sortByPostLikeStr")
        Log.e("TagList:- ","sortByPostCommentStr  ===> $sortByPostCommentStr")
        Log.e("TagList:- ","tagList  ===> ${tagList.size}")
        if (tagList!!.size!! > 0) {
            DialogUtils.dialogFilter(activity!!, resources.getString(R.string.success),
                "",ItemEventListener(), tagList,sortByPostLikeStr!!,sortByPostCommentStr!!)
        } else {
            openTarget = "DialogFilter"
            callTagAPI()
        }
    }
}
