/*
 * Shows one category's badges in a two-column grid and lets the user share a badge to the
 * community, Facebook or Twitter. onCreate reads the badge list and category id from the
 * arguments, and once the view model calls init the badges are filtered by category and bound to
 * the adapter. Tapping a badge stores it in selectedBadgeBean and, once permissions are in place,
 * opens a share dialog whose buttons reach ItemEventListener. A community share fetches tags
 * through the view model, and the response in getTagListResponse opens NewPostActivity with the
 * stored badge and those tags.
 */
package com.wellevo.ui.badge

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.databinding.FragmentThrophyBinding
import com.wellevo.ui.badge.adapter.model.BadgeBean
import com.wellevo.ui.badge.response.TagListResponse
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.dashboard.MyDownloader
import com.wellevo.ui.drawer.DrawerActivity
import com.wellevo.ui.newpost.NewPostActivity
import com.wellevo.ui.signup.SignupActivity
import com.wellevo.ui.trophies.TrophiesFragment
import com.wellevo.ui.withdrawaltips.TrophiesBadgeAdapter
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils

class TrophiesBadgeFragment : BaseFragmentMvvm<FragmentThrophyBinding, TrophiesBadgeViewModel>(),
    TrophiesBadgeNavigator {

    var mTrophiesBadgeViewModel: TrophiesBadgeViewModel = TrophiesBadgeViewModel()

    /**
     * Full badge list from the arguments; it stays empty if the "list" argument is missing or
     * cannot be cast.
     */
    private var badgeBeanArrayList = ArrayList<BadgeBean>()
    private var category_id: String? = null
    /**
     * Set on each badge tap and read later by the share callbacks and openAddPostActivity, so
     * those paths need a tap to have happened first.
     */
    private var selectedBadgeBean: BadgeBean? = null
    /**
     * Filtered subset of badgeBeanArrayList that is handed to the adapter; init rebuilds it each
     * time it runs.
     */
    private var list = ArrayList<BadgeBean>()

    /**
     * Tags from the tag list API, passed to NewPostActivity as a parcelable list.
     */
    private var tagList = ArrayList<TagListBean>()

    override fun getBindingVariable(): Int = 31

    override fun getLayoutId(): Int = R.layout.fragment_badge

    override fun getViewModel(): TrophiesBadgeViewModel = mTrophiesBadgeViewModel


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            category_id = bundle.getString("cat_id")
            try {
                // The cast is inside try because a missing or wrongly typed extra would throw; the
                // exception is swallowed and the empty default list is kept.
                badgeBeanArrayList = bundle.getSerializable("list") as ArrayList<BadgeBean>

            } catch (e: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        super.onViewCreated(view, savedInstanceState)
        // The navigator must be set before initView, since the view model reports back through
        // this fragment, for example by calling init.
        mTrophiesBadgeViewModel!!.navigator = this

        mTrophiesBadgeViewModel!!.initView()

    }

    override fun showNetworkError(error: String?) {
        DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    /**
     * Clearing list first means repeated calls replace the grid contents instead of appending
     * duplicates.
     */
    override fun init() {
        list.clear()
        if (badgeBeanArrayList.size > 0) {
            for (i in 0 until badgeBeanArrayList.size) {
                // Keeps only badges whose progresstype equals the category id, e.g. cat_id "2"
                // with badges of types "1", "2" and "2" leaves two badges in the grid.
                if (badgeBeanArrayList[i].progresstype.equals(category_id))
                    list.add(badgeBeanArrayList[i])
            }
        }
        initializeAdapter()

    }

    private fun initializeAdapter() {

        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(activity, 2)
        requireView().findViewById<RecyclerView>(R.id.trophyRecyclerBadge).layoutManager = gridLayoutManager

        requireView().findViewById<RecyclerView>(R.id.trophyRecyclerBadge)
            .adapter = if (activity != null) TrophiesBadgeAdapter(list) else null

        val adapter =
            requireView().findViewById<RecyclerView>(R.id.trophyRecyclerBadge).adapter as TrophiesBadgeAdapter

        // The click listener is attached to the adapter after it is set on the RecyclerView, so
        // each tap reaches the handler below.
        adapter?.setOntemClickListener(object : TrophiesBadgeAdapter.OnItemClickListener {

            override fun onItemClicked(badgeBean: BadgeBean) {
                selectedBadgeBean = badgeBean
                // The host activity must be a DrawerActivity; its own permission flag is checked
                // first, and the storage check here runs only once that flag is set.
                val baseActivity = context as DrawerActivity
                if (baseActivity.isPermission) {
                    if (checkPermission()) {
                        // Only a badge whose trophyValue is "1" opens the share dialog; any other
                        // value shows a "not available" toast.
                        if (badgeBean.trophyValue == "1") {
                            DialogUtils.dialogShareComunity(activity!!, badgeBean, ItemEventListener())
                        } else {
                            Toast.makeText(
                                activity,
                                getString(R.string.not_available),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        takePermission()
                    }
                } else {
                    baseActivity.runTimePermission()
                }
            }
        })


    }

    //region Permissions
    private fun checkPermission(): Boolean {
        // On Android 11 and later the result is the all-files-access state; below that, both read
        // and write storage permissions must be granted.
        var permission = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Environment.isExternalStorageManager()

        } else {
            val read = ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.READ_EXTERNAL_STORAGE
            )
            val write = ContextCompat.checkSelfPermission(
                activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            permission = read == PackageManager.PERMISSION_GRANTED && write == PackageManager.PERMISSION_GRANTED

        }

        return permission

    }

    /**
     * On Android 11 and later this opens the system all-files-access settings screen instead of a
     * runtime dialog, and the result returns to onActivityResult with code 2296.
     */
    private fun takePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                // Builds a "package:<name>" URI so the settings screen opens on this app's entry.
                intent.data = Uri.parse(
                    String.format(
                        "package:%s",
                        FacebookSdk.getApplicationContext().packageName
                    )
                )
                startActivityForResult(intent, 2296)
            } catch (e: Exception) {
                // Fallback when the package-specific intent cannot be started: opens the same
                // settings action with no data URI.
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivityForResult(intent, 2296)
            }
        } else {
            // Below Android 11 only WRITE_EXTERNAL_STORAGE is requested, with request code 101.
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ), 101
            )
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2296 is handled, once all-files access is actually held. Below Android 11 the request
        // goes back through the runtime permission dialog.
        if (requestCode == 2296 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager())) {
            if (requestCode == 2296) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // perform action when allow permission success
                    Toast.makeText(context, "permission granted", Toast.LENGTH_SHORT)
                        .show()


                } else {
                    takePermission()
                }

            }

        }
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            // When the request comes from takePermission, the first result belongs to
            // WRITE_EXTERNAL_STORAGE, the one permission it asks for, whatever the local name
            // suggests.
            val READ_EXTERNAL_STORAGE = grantResults[0] == PackageManager.PERMISSION_GRANTED
            // only one permission may have been requested
            val WRITE_EXTERNAL_STORAGE =
                grantResults.size < 2 || grantResults[1] == PackageManager.PERMISSION_GRANTED

            if (READ_EXTERNAL_STORAGE && WRITE_EXTERNAL_STORAGE) {
                Toast.makeText(context, "permission granted", Toast.LENGTH_SHORT)
                    .show()

            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // A denial asks again, unless "don't ask again" was chosen. An empty grantResults,
                // as from an interrupted request, is ignored.
                takePermission()
            }
        }

    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!!)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)!!
    }

    /**
     * Called from the no-internet state: when online it asks the parent to reload, so this
     * fragment must be a child of TrophiesFragment.
     */
    override fun tryAgain() {
        if (CommonUtils.isInternetOn(activity)) {
            val parent = parentFragment as TrophiesFragment
            parent.refereshApi()
        } else {
            // Offline, the main content is hidden and the no-internet layout is shown in its
            // place.
            requireView().findViewById<RelativeLayout>(R.id.main_layout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility =
                View.VISIBLE

            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )

        }
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))

    }


    /**
     * Receives button callbacks from the dialogs this fragment opens; each override calls super
     * before its own handling.
     */
    inner class ItemEventListener : ClickListener() {

        override fun onMoveToSignIn() {
            super.onMoveToSignIn()
            moveToSignIn()
        }

        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName: String = activity!!.packageName // package name of the app
            // Tries the Play Store app through the market scheme first; ActivityNotFoundException
            // means no app handles it, so the web store page opens instead.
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

        override fun onShareCommunity() {
            super.onShareCommunity()
            // A blank access token marks a guest user, who gets the join-community dialog instead
            // of the post flow.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                DialogUtils.onJoinCommunityProfileDialog(
                    activity!!,
                    resources.getString(R.string.badge_guest_user_text),
                    resources.getString(R.string.ok), resources.getString(R.string.not_now),
                    ItemEventListener()
                )
            } else {
                if (CommonUtils.isInternetOn(activity)) {
                    tagList.clear()
                    // tagList is cleared before the request, and the result arrives asynchronously
                    // in getTagListResponse.
                    mTrophiesBadgeViewModel.callTagListApi()
                } else {
                    DialogUtils.showAlertDialog(
                        activity!!,
                        resources.getString(R.string.error_type),
                        resources.getString(R.string.no_internet)
                    )
                }
            }
        }

        override fun onShareFB() {
            super.onShareFB()
            if (CommonUtils.isInternetOn(activity)) {
                if (CommonUtils.isFacebookAppInstalled()) {
                    // Starts MyDownloader with the tapped badge's image URL; the boolean is true
                    // for the Facebook path and false for the Twitter path below.
                    MyDownloader(activity!!, selectedBadgeBean!!.imageUrl!!, true)
                } else {
                    DialogUtils.showFacebookDialog(
                        activity!!,
                        resources.getString(R.string.error),
                        resources.getString(R.string.please_install_facebook_app)
                    )
                }

            } else {
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }

        override fun onShareTwitter() {
            super.onShareTwitter()
            if (CommonUtils.isInternetOn(activity)) {
                if (CommonUtils.isTwitterAppInstalled()) {
                    MyDownloader(activity!!, selectedBadgeBean!!.imageUrl!!, false)
                } else {
                    DialogUtils.showFacebookDialog(
                        activity!!,
                        resources.getString(R.string.error),
                        resources.getString(R.string.please_install_twitter_app)
                    )
                }


            } else {
                DialogUtils.showAlertDialog(
                    activity!!,
                    resources.getString(R.string.error_type),
                    resources.getString(R.string.no_internet)
                )
            }
        }

        override fun onReport(reason: String) {

        }
    }


    /*** launch signup **/
    fun moveToSignIn() {
        startActivity(Intent(activity!!, SignupActivity::class.java))
        activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * Tag list callback from the view model: it replaces the stored tags and then opens the
     * new-post screen, so a community share ends here.
     */
    override fun getTagListResponse(tagListResponse: TagListResponse) {
        tagList.clear()
        tagList.addAll(tagListResponse.tagBeanArrayList!!)
        openAddPostActivity()
    }


    /**
     * Passes the tapped badge and the fetched tags to NewPostActivity, then plays the same slide
     * transition that moveToSignIn uses.
     */
    private fun openAddPostActivity() {
        val intent = Intent(activity!!, NewPostActivity::class.java)
        intent.putExtra(AppConstants.TROPHY_BEAN, selectedBadgeBean)
        intent.putParcelableArrayListExtra(AppConstants.TAG_LIST, tagList)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

}
