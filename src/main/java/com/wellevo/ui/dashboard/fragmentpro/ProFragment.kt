/*
 * Shows a payment-gated screen with a reorderable list of feature cards that open their own
 * screens, plus expandable description rows, and switches between the list, a payment-required
 * panel and an offline panel. Control enters through subscribe and init, which check connectivity,
 * the stored access token and the stored payment status. paymentDoneFunctionality then builds the
 * RecyclerView adapter and asks ProViewModel for categories, whose reply arrives in setupResponse
 * and is merged into the order saved by SharedPreferencesTools. Every feature screen is started
 * with request code 401 so onActivityResult can rebuild the list after an updated-list result. The
 * shared list field is replaced rather than refilled, so initializeAdapter must run after each
 * replacement.
 */
package com.wellevo.ui.dashboard.fragmentpro

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.wellevo.BR
import com.wellevo.R
import com.wellevo.SharedPreferencesTools
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.database.AppDatabase
import com.wellevo.databinding.FragmentProBinding
import com.wellevo.ui.accountabilitypost.AccountabilityPostActivity
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.ui.custom_notification.CustomNotificationsActivity
import com.wellevo.ui.guidedbreathing.GuidedBreathingActivity
import com.wellevo.ui.profeatures.ProNavigator
import com.wellevo.ui.profeatures.ProViewModel
import com.wellevo.ui.profeatures.adapter.ProCategoryAdapter
import com.wellevo.ui.profeatures.model.ProCategoryBean
import com.wellevo.ui.profeatures.response.ProCategoryResponse
import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.ui.progress.ProgressFragment
import com.wellevo.ui.quitjournal.QuitJounalActivity
import com.wellevo.ui.recorededcravings.RecordedCravingsActivity
import com.wellevo.ui.savinggoals.SavingGoalsActivity
import com.wellevo.ui.signup.SignupActivity
import com.wellevo.ui.withdrawaltips.NicotinWithdrwalTipsActivity
import com.wellevo.utils.AppConstants
import com.wellevo.utils.ClickListener
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.ServerParsingConstants

/**
 * Acts as the ProNavigator for its own ProViewModel, so the view model drives the screen by
 * calling back into the overrides below (setupResponse, getVerifyPayment, showProgressBar and so
 * on).
 */
class ProFragment : BaseFragmentMvvm<FragmentProBinding, ProViewModel>(), ProNavigator {

    /**
     * Backing data for the category adapter. Several paths assign a new object from
     * SharedPreferencesTools.getOrderedItems, and an adapter built earlier keeps the old
     * reference, which is why initializeAdapter is called again after every reassignment.
     */
    private var list: ArrayList<ProCategoryBean> = ArrayList()
    /**
     * Parallel to array_text: the arrow image at index i belongs to the description text at the
     * same index, and manageDescription relies on addTextImage adding both in the same order.
     */
    var array_image: ArrayList<ImageView> = ArrayList()
    var array_text: ArrayList<TextView> = ArrayList()
    /**
     * Played on a description when it expands in manageDescription; nothing in this class assigns
     * it.
     */
    var animSlideDown: Animation? = null
    /**
     * Direction of the last description toggle (true for expand, false for collapse), passed on to
     * manageDescription.
     */
    var clickStatus: Boolean? = false
    /**
     * Built here and returned from getViewModel, so the base class and this fragment work with the
     * same view model instance.
     */
    var mProViewModel: ProViewModel = ProViewModel()
    /**
     * elapsedRealtime timestamp for the unpaid-branch debounce in subscribe; the clock counts from
     * boot, so changes to the wall clock do not affect the gap.
     */
    var mLastClickTime: Long = 0
    /**
     * Created on first use, either in initializeAdapter or startDragging. The same helper is
     * attached again each time the adapter is rebuilt; ItemTouchHelper ignores a repeat attach to
     * the RecyclerView it already holds.
     */
    private val itemTouchHelper by lazy {
        ItemTouchHelper(ItemTouchHelperFactory())
    }
    /**
     * A separately constructed instance whose refreshFragment is only called from
     * onActivityResult, inside a try block.
     */
    private var progressFragment: ProgressFragment = ProgressFragment()
    var from: Int = 0
    var to: Int = 0

    override fun getViewModel(): ProViewModel {
        return mProViewModel
    }

    /**
     * Names the layout variable that the base class binds the view model to.
     */
    override fun getBindingVariable(): Int {
        return BR.fragmentProVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pro
    }

    /**
     * Runs after the binding exists, so the views looked up later by requireView are present.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The navigator must be set before initView, otherwise any callback initView triggers
        // would have no screen to reach.
        mProViewModel.setNavigator(this)
        mProViewModel.initView()
    }

    /**
     * Chooses the entry path: offline shows an alert, a blank access token shows the guest dialog,
     * a stored PAID status loads the list through tryAgain, and any other status only passes
     * through the debounce.
     */
    override fun subscribe() {

        if (CommonUtils.isInternetOn(activity)) {

            // A null or blank token counts as a guest, so no payment or category call is made for
            // that user.
            if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
                // open guest user dialog for login and join community
                mProViewModel.showGuestUserDialog()
            } else
            {
                // Compares the stored status text with the PAID constant; any other value,
                // including a missing one, takes the else branch.
                if (AppPreference.getValue(PreferenceKeys.PAYMENT_STATUS).equals(ServerParsingConstants.PAID)) {
                    tryAgain()
                } else {

                    // Example: with mLastClickTime at 4500 and elapsedRealtime at 5000, the gap is
                    // 500, under 1000, so the method returns without updating the timestamp.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                }
            }
        } else {

            // activity!! requires the fragment to be attached when this runs.
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Every return to this screen writes "NO" under CLASS_NAME_STATUS, the same value
     * onActivityResult writes.
     */
    override fun onResume() {
        super.onResume()

        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "NO")

    }

    /**
     * Hides all three panels so that paymentDoneFunctionality alone decides which one ends up
     * visible.
     */
    override fun init() {

        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

        paymentDoneFunctionality()
    }


    /**
     * Expects a non-null message; only the exact text "Invalid Value" is kept out of the dialog,
     * and every other error is shown.
     */
    override fun showNetworkError(error: String?) {
        if (error != "Invalid Value") {
            DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), error!!)
        }
    }

    /**
     * Opens the fixed terms page through an ACTION_VIEW intent; startActivity needs an app that
     * can handle the address.
     */
    override fun openTermsConditions() {
        val url = "https://app-vendor.example/app-terms-conditions"
        val intent = if (url.startsWith(resources.getString(R.string.http))) {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        startActivity(intent)
    }

    /**
     * The dialog gets an ItemEventListener, so its confirm action reaches onForceUpdate below and
     * opens the store listing.
     */
    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(activity!!, resources.getString(R.string.oops), error!!, ItemEventListener())
    }

    /**
     * Choosing the positive action reaches ItemEventListener.onMoveToSignIn, which opens the
     * sign-up screen.
     */
    override fun showGuestUserDialog() {
        DialogUtils.onJoinCommunityProfileDialog(activity!!, resources.getString(R.string.pro_guest_user_text), resources.getString(R.string.ok), resources.getString(R.string.not_now), ItemEventListener())
    }

    /**
     * Inner class so its callbacks can use the fragment's activity, view and
     * startActivityForResult. Each dialog call creates a fresh instance, and it keeps no state of
     * its own.
     */
    inner class ItemEventListener : ClickListener() {
        override fun onMoveToSignIn() {
            super.onMoveToSignIn()

            moveToSignIn()
        }

        /**
         * Opens saving goals from a dialog. The shared element is the view with id cardView in
         * this fragment's layout, not a list row, and getTransitionName!! requires that view to
         * have a transition name.
         */
        override fun onSavingGoalsNext() {
            super.onSavingGoalsNext()
            val intent = Intent(activity, SavingGoalsActivity::class.java)
            // Scene transitions exist only from API 21 on; older devices start the same screen
            // with request code 401 and no options bundle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(AppConstants.TRANSITION_NAME, ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView)))
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!, requireView().findViewById<CardView>(R.id.cardView), ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView))!!
                )
                // Request code 401 lets onActivityResult refresh the list when the opened screen
                // reports an updated list.
                startActivityForResult(intent, 401, compat.toBundle())
            } else {
                startActivityForResult(intent, 401)
            }
            // Zero resources turn off the default window animation so only the shared-element
            // transition is seen.
            activity!!.overridePendingTransition(0, 0)
        }

        /**
         * Same launch pattern as onSavingGoalsNext, for the accountability post screen.
         */
        override fun onAccountabilityPostNext() {
            super.onAccountabilityPostNext()
            val intent = Intent(activity, AccountabilityPostActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(AppConstants.TRANSITION_NAME, ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView)))
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!, requireView().findViewById<CardView>(R.id.cardView), ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView))!!
                )
                startActivityForResult(intent, 401, compat.toBundle())
            } else {
                startActivityForResult(intent, 401)
            }
            activity!!.overridePendingTransition(0, 0)
        }

        /**
         * Required by ClickListener; reports are not handled on this screen.
         */
        override fun onReport(reason: String) {
        }

        /**
         * Same launch pattern as onSavingGoalsNext, for the guided breathing screen.
         */
        override fun onGuidedBreathingNext() {
            super.onGuidedBreathingNext()
            val intent = Intent(activity, GuidedBreathingActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(AppConstants.TRANSITION_NAME, ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView)))
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!, requireView().findViewById<CardView>(R.id.cardView), ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView))!!
                )
                startActivityForResult(intent, 401, compat.toBundle())
            } else {
                startActivityForResult(intent, 401)
            }
            activity!!.overridePendingTransition(0, 0)
        }

        /**
         * Same launch pattern as onSavingGoalsNext, for the recorded cravings screen.
         */
        override fun onCravingRegistance() {
            super.onCravingRegistance()
            val intent = Intent(activity, RecordedCravingsActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.putExtra(AppConstants.TRANSITION_NAME, ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView)))
                val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity!!, requireView().findViewById<CardView>(R.id.cardView), ViewCompat.getTransitionName(requireView().findViewById<CardView>(R.id.cardView))!!
                )
                startActivityForResult(intent, 401, compat.toBundle())
            } else {
                startActivityForResult(intent, 401)
            }
            activity!!.overridePendingTransition(0, 0)
        }

        /**
         * Opens this app's own store listing, using the package name of the hosting activity.
         */
        override fun onForceUpdate() {
            super.onForceUpdate()
            val appPackageName = activity!!.packageName // getPackageName() from Context or Activity object
            try {
                // The market scheme needs an installed store app; when none can handle it,
                // startActivity throws ActivityNotFoundException and the catch opens the web
                // listing instead.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: android.content.ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }

    /**
     * Retry entry point, also used by subscribe for paid users. It hides every panel first, then
     * either reloads through paymentDoneFunctionality or, when offline, leaves only the
     * no-internet panel visible and shows an alert.
     */
    override fun tryAgain() {

        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

        if (CommonUtils.isInternetOn(activity)) {

            requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

            paymentDoneFunctionality()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
            DialogUtils.showAlertDialog(
                activity!!,
                resources.getString(R.string.error_type),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * On a confirmed payment the PAID status is stored before loading, so later subscribe calls go
     * straight to tryAgain; otherwise only the payment-required panel is shown.
     */
    override fun getVerifyPayment(verifyPaymentResponse: VerifyPaymentResponse) {

        if (verifyPaymentResponse.isPaymentDone) {
            AppPreference.addValue(PreferenceKeys.PAYMENT_STATUS, ServerParsingConstants.PAID)
            paymentDoneFunctionality()
        } else {

            requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE
        }
    }

    /**
     * Shows the payment-required panel but leaves the stored payment status as it is, unlike
     * verifiationFailed below.
     */
    override fun verificationFailedDueToError() {

        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE
    }

    /**
     * Besides showing the payment-required panel, stores UN_PAID, so the next subscribe no longer
     * takes the PAID path.
     */
    override fun verifiationFailed() {
        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

        AppPreference.addValue(PreferenceKeys.PAYMENT_STATUS, ServerParsingConstants.UN_PAID)
    }

    /**
     * Loads the category list. Online, it shows an empty list at once and requests fresh data,
     * which later arrives in setupResponse. Offline, it shows the order saved on the device, or
     * the no-internet panel when nothing is saved.
     */
    fun paymentDoneFunctionality() {
        // Any loading dialog is closed first, since this can run right after a payment check the
        // view model was waiting on.
        hideProgressBar()
        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
        if (CommonUtils.isInternetOn(activity)) {
            // Clearing and rebuilding the adapter before the request means stale rows are not
            // shown while the reply is pending.
            list.clear()
            initializeAdapter()
            requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE
            mProViewModel.callCategoryListApi()
        } else {
            list.clear()
            // The unchecked cast throws ClassCastException if getOrderedItems returns a list that
            // is not an ArrayList; the cleared old list is simply dropped.
            list = SharedPreferencesTools.getOrderedItems(activity!!) as ArrayList<ProCategoryBean>
            // An empty saved order while offline leaves nothing to show, so the no-internet panel
            // is used instead of an empty list.
            if (list.size > 0) {
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE
                initializeAdapter()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

            }
        }
    }

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!!)
    }

    /**
     * Lets the view model read string resources through the fragment's Resources.
     */
    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!!, resources.getString(R.string.LOADING))
    }

    /**
     * Called from the adapter's drag callback to begin a manual drag on that row; the helper must
     * already be attached, which initializeAdapter does.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Builds a new layout manager and a new ProCategoryAdapter over the current list on every
     * call, so whatever list object the field holds at that moment is what the RecyclerView shows.
     */
    fun initializeAdapter() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity!!)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ProCategoryAdapter(activity!!, list)
        // Attaching here makes the lazy helper exist before any row can call startDragging.
        itemTouchHelper.attachToRecyclerView( requireView().findViewById<RecyclerView>(R.id.recyclerView))

        /***** Implement Adapter Listeners *****/
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ProCategoryAdapter?)?.setOntemClickListener(object : ProCategoryAdapter.OnItemClickListener {
            override fun onItemClicked(
                proCategoryBean: ProCategoryBean,
                position: Int,
                cardView: CardView
            ) {
                // Cards are routed by substring match on their title against fixed English texts,
                // so the first branch whose text appears in the title wins; a title matching none
                // of them makes the tap do nothing.
                if (proCategoryBean.title.toString().contains("Craving Resistance Progress")) {

                    // && binds tighter than ||, so this reads as (proValue is neither "0" nor
                    // empty) or the popup flag is set. Example: proValue "3" opens the screen;
                    // proValue "0" with the flag false shows the intro dialog; proValue "0" with
                    // the flag true opens the screen.
                    if (proCategoryBean.proValue.toString() != "0" && proCategoryBean.proValue.toString() != "" || AppPreference.getBoolean(
                            PreferenceKeys.RECORDED_CRAVINGS_POPUP
                        )
                    ) {
                        // The tapped row's card is the shared element here, unlike the
                        // ItemEventListener launches, which use the layout's cardView.
                        val intent = Intent(activity, RecordedCravingsActivity::class.java)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.putExtra(
                                AppConstants.TRANSITION_NAME,
                                ViewCompat.getTransitionName(cardView)
                            )
                            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity!!, cardView,
                                ViewCompat.getTransitionName(cardView)!!
                            )
                            startActivityForResult(intent, 401, compat.toBundle())
                        } else {
                            startActivityForResult(intent, 401)
                        }
                        activity!!.overridePendingTransition(0, 0)
                    } else {
                        // Intro dialog for a first visit; its continue action reaches
                        // ItemEventListener.onCravingRegistance, which opens the same recorded
                        // cravings screen.
                        DialogUtils.dialogForCravingResistanceProgress(
                            activity!!,
                            resources.getString(R.string.recorded_cravings_title),
                            resources.getString(R.string.craving_registance_text),
                            ItemEventListener()
                        )
                    }

                } else if (proCategoryBean.title.toString().contains("Guided Breathing Exercises and Techniques")) {

                    // Same gate as the craving card, using the GUIDED_BREATHING_POPUP flag.
                    if (proCategoryBean.proValue.toString() != "0" && proCategoryBean.proValue.toString() != "" || AppPreference.getBoolean(
                            PreferenceKeys.GUIDED_BREATHING_POPUP
                        )
                    ) {
                        val intent = Intent(activity, GuidedBreathingActivity::class.java)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.putExtra(
                                AppConstants.TRANSITION_NAME,
                                ViewCompat.getTransitionName(cardView)
                            )
                            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity!!, cardView, ViewCompat.getTransitionName(cardView)!!
                            )
                            startActivityForResult(intent, 401, compat.toBundle())
                        } else {
                            startActivityForResult(intent, 401)
                        }
                        activity!!.overridePendingTransition(0, 0)
                    } else {
                        // The shared dialog is told which feature it serves by the AppConstants
                        // type, and its continue action leads to onGuidedBreathingNext.
                        DialogUtils.dialogForGuidedBreathingExerciseAndAccountabilityPost(
                            AppConstants.GUIDED_BREATHING,
                            activity!!,
                            resources.getString(R.string.guided_breathing_excersice),
                            resources.getString(R.string.guided_breathing_text),
                            ItemEventListener()
                        )
                    }

                } else if (proCategoryBean.title.toString().contains("Nicotine Withdrawal Tips")) {
                    // Withdrawal tips has no gate and always opens directly.
                    val intent = Intent(activity, NicotinWithdrwalTipsActivity::class.java)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.putExtra(
                            AppConstants.TRANSITION_NAME,
                            ViewCompat.getTransitionName(cardView)
                        )
                        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity!!, cardView, ViewCompat.getTransitionName(cardView)!!
                        )
                        startActivityForResult(intent, 401, compat.toBundle())
                    } else {
                        startActivityForResult(intent, 401)
                    }
                    activity!!.overridePendingTransition(0, 0)
                } else if (proCategoryBean.title.toString().contains("Quit Vaping Journal")) {
                    // The journal also opens directly, with the same transition handling.
                    val intent = Intent(activity, QuitJounalActivity::class.java)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.putExtra(
                            AppConstants.TRANSITION_NAME,
                            ViewCompat.getTransitionName(cardView)
                        )
                        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity!!, cardView, ViewCompat.getTransitionName(cardView)!!
                        )
                        startActivityForResult(intent, 401, compat.toBundle())
                    } else {
                        startActivityForResult(intent, 401)
                    }
                    activity!!.overridePendingTransition(0, 0)
                } else if (proCategoryBean.title.toString().contains("Quit Announcement Posts")) {

                    // Same gate with the two checks in the other order; the result is unchanged
                    // because both must pass for proValue alone to open the screen.
                    if (proCategoryBean.proValue.toString() != "" && proCategoryBean.proValue.toString() != "0" || AppPreference.getBoolean(
                            PreferenceKeys.ANNOUNCEMENT_POPUP
                        )
                    ) {
                        val intent = Intent(activity, AccountabilityPostActivity::class.java)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.putExtra(
                                AppConstants.TRANSITION_NAME,
                                ViewCompat.getTransitionName(cardView)
                            )
                            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity!!, cardView, ViewCompat.getTransitionName(cardView)!!
                            )
                            startActivityForResult(intent, 401, compat.toBundle())
                        } else {
                            startActivityForResult(intent, 401)
                        }
                        activity!!.overridePendingTransition(0, 0)
                    } else {
                        // Same shared dialog, typed as ACCOUNTABILITY_POST, so its continue action
                        // leads to onAccountabilityPostNext.
                        DialogUtils.dialogForGuidedBreathingExerciseAndAccountabilityPost(
                            AppConstants.ACCOUNTABILITY_POST,
                            activity!!,
                            resources.getString(R.string.accountability_post_title),
                            resources.getString(R.string.accountability_post_text),
                            ItemEventListener()
                        )
                    }


                } else if (proCategoryBean.title.toString().contains("Saving Goals")) {

                    // Same gate, using the SAVING_GOALS_POPUP flag.
                    if (proCategoryBean.proValue.toString() != "" && proCategoryBean.proValue.toString() != "0" || AppPreference.getBoolean(
                            PreferenceKeys.SAVING_GOALS_POPUP
                        )
                    ) {
                        val intent = Intent(activity, SavingGoalsActivity::class.java)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            intent.putExtra(
                                AppConstants.TRANSITION_NAME,
                                ViewCompat.getTransitionName(cardView)
                            )
                            val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity!!, cardView, ViewCompat.getTransitionName(cardView)!!
                            )
                            startActivityForResult(intent, 401, compat.toBundle())
                        } else {
                            startActivityForResult(intent, 401)
                        }
                        activity!!.overridePendingTransition(0, 0)
                    } else {
                        // Same shared dialog, typed as SAVING_GOALS, so its continue action leads
                        // to onSavingGoalsNext.
                        DialogUtils.dialogForGuidedBreathingExerciseAndAccountabilityPost(
                            AppConstants.SAVING_GOALS,
                            activity!!,
                            resources.getString(R.string.saving_goal_text),
                            resources.getString(R.string.saving_goals_text),
                            ItemEventListener()
                        )
                    }
                } else if (proCategoryBean.title.toString().contains("Custom Push Notifications")) {
                    // Custom notifications open without a shared-element transition, but still
                    // with request code 401 so a returned update refreshes the list.
                    val intent = Intent(
                        activity,
                        CustomNotificationsActivity::class.java
                    )
                    startActivityForResult(intent, 401)
                    activity!!.overridePendingTransition(0, 0)
                }
            }

            // Long-press or handle drags from the adapter are handed to the shared
            // ItemTouchHelper.
            override fun onDragListener(viewHolder: RecyclerView.ViewHolder) {
                startDragging(viewHolder)
            }
        })
    }

    /**
     * Started with startActivity rather than for a result, so returning from sign-up does not pass
     * through onActivityResult.
     */
    fun moveToSignIn() {
        startActivity(Intent(activity!!, SignupActivity::class.java))
        activity!!.overridePendingTransition(R.anim.slide_for_in, R.anim.slide_for_out)
    }

    /**
     * Inserts a category list into the local database off the main thread. As a nested, not inner,
     * class it holds no reference to the fragment and reaches a Context through FacebookSdk
     * instead.
     */
    private class InsertProcategoryTask :
        AsyncTask<ArrayList<ProCategoryBean>, Void, Void>() {

        override fun onPreExecute() {
        }

        override fun doInBackground(vararg params: ArrayList<ProCategoryBean>?): Void? {

            // Only the first argument is written, and it must be non-null; getInstance and
            // proCategoryDao must both return non-null, or the !! throws on the background thread.
            AppDatabase.getInstance(FacebookSdk.getApplicationContext())!!.proCategoryDao()!!.insertAll(params[0]!!)
            return null
        }

        override fun onPostExecute(result: Void?) {
        }
    }

    /**
     * Setting Declaration of TextView and ImageView to adding In ArrayList
     */
    fun addTextImage() {
        // Clearing first keeps repeated calls from appending duplicates, which would break the
        // index pairing used by manageDescription.
        array_image.clear()
        array_text.clear()
        array_image.add(requireView().findViewById<ImageView>(R.id.img_craving_progress))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_guided_breathing))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_nicotine_withdrawal))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_quit_journal))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_accountability_post))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_saving_goals))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_product_recommendation_description))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_custom_notification))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_additional_badges))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_track_device_progress))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_no_ads))
        array_image.add(requireView().findViewById<ImageView>(R.id.img_more_to_come))

        // Every toggle handler compares against these two tag values; an unset tag matches
        // neither, so a row does nothing until this method has run.
        requireView().findViewById<TextView>(R.id.craving_progress_des_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.guided_breathing_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.quit_journal_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.accountability_post_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.saving_goals_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.product_recommendation_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.custom_notification_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.additional_badges_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.track_device_progress_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.no_adds_description_txt).tag = "unselected"
        requireView().findViewById<TextView>(R.id.more_to_come_description_txt).tag = "unselected"

        // Added in the same order as the images above, so array_text[i] is the description for
        // array_image[i].
        array_text.add(requireView().findViewById<TextView>(R.id.craving_progress_des_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.guided_breathing_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.quit_journal_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.accountability_post_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.saving_goals_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.product_recommendation_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.custom_notification_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.additional_badges_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.track_device_progress_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.no_adds_description_txt))
        array_text.add(requireView().findViewById<TextView>(R.id.more_to_come_description_txt))
    }

    /**
     * This Function used to handle ImageView and TextView Describe showing Hiding ..
     * use animation Rotation and Visibility    of ImageView and TextView
     * @param imageView : use to rotation of ImageView
     * @param textView : use to showing/hiding TextView
     * @param status : use to Status of Click
     * @return Nothing
     */
    fun manageDescription(imageView: ImageView, textView: TextView, status: Boolean) {
        // Keeps at most one description open. Example: expanding index 1 resets every other row to
        // rotation 0, hidden and tagged "unselected", then turns image 1 by 60 degrees and shows
        // text 1. The textView argument is not read; the text at the matching index is used, and
        // matching is by view identity.
        for (i in array_image.indices) {
            if (array_image[i].equals(imageView).not()) {
                array_image[i].rotation = 0f;
                array_text[i].visibility = View.GONE;
                array_text[i].tag = "unselected"
            } else if (array_image[i] == imageView && status) {
                array_image[i].rotation = 60f;
                array_text[i].visibility = View.VISIBLE;
                array_text[i].startAnimation(animSlideDown);

            } else if (array_image[i] == imageView && !status) {
                array_image[i].rotation = 0f;
                array_text[i].visibility = View.GONE;
            }
        }
    }

    /**
     * Toggles the craving description from its current tag: "unselected" becomes "selected" and
     * expands it, "selected" becomes "unselected" and collapses it; other tag values are ignored.
     */
    override fun cravingsResistance() {
        if (requireView().findViewById<TextView>(R.id.craving_progress_des_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.craving_progress_des_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_craving_progress), requireView().findViewById<TextView>(R.id.craving_progress_des_txt), clickStatus!!)

        } else if (requireView().findViewById<TextView>(R.id.craving_progress_des_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.craving_progress_des_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_craving_progress), requireView().findViewById<TextView>(R.id.craving_progress_des_txt), clickStatus!!)
        }
    }

    /**
     * When the guided breathing tag reads "unselected", marks it "selected" and expands that row
     * through manageDescription.
     */
    override fun guidedBreathing() {
        if (requireView().findViewById<TextView>(R.id.guided_breathing_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.guided_breathing_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_guided_breathing), requireView().findViewById<TextView>(R.id.guided_breathing_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.guided_breathing_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.guided_breathing_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_craving_progress), requireView().findViewById<TextView>(R.id.craving_progress_des_txt), clickStatus!!)
        }
    }


    /**
     * Same tag toggle as cravingsResistance, for the withdrawal description and its arrow.
     */
    override fun nicotinWithdrwal() {
        if (requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_nicotine_withdrawal), requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_nicotine_withdrawal), requireView().findViewById<TextView>(R.id.nicotine_withdrawal_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the journal description and its arrow.
     */
    override fun quitJournal() {
        if (requireView().findViewById<TextView>(R.id.quit_journal_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.quit_journal_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_quit_journal), requireView().findViewById<TextView>(R.id.quit_journal_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.quit_journal_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.quit_journal_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_quit_journal), requireView().findViewById<TextView>(R.id.quit_journal_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the saving goals description and its arrow.
     */
    override fun savingGoals() {
        if (requireView().findViewById<TextView>(R.id.saving_goals_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.saving_goals_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_saving_goals), requireView().findViewById<TextView>(R.id.saving_goals_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.saving_goals_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.saving_goals_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_saving_goals), requireView().findViewById<TextView>(R.id.saving_goals_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the accountability post description and its arrow.
     */
    override fun accountabilityPost() {
        if (requireView().findViewById<TextView>(R.id.accountability_post_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.accountability_post_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_accountability_post), requireView().findViewById<TextView>(R.id.accountability_post_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.accountability_post_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.accountability_post_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_accountability_post), requireView().findViewById<TextView>(R.id.accountability_post_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the product recommendation description and its arrow.
     */
    override fun productRecommendations() {
        if (requireView().findViewById<TextView>(R.id.product_recommendation_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.product_recommendation_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_product_recommendation_description), requireView().findViewById<TextView>(R.id.product_recommendation_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.product_recommendation_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.product_recommendation_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_product_recommendation_description), requireView().findViewById<TextView>(R.id.product_recommendation_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the device progress description and its arrow.
     */
    override fun deviceProgressTracking() {
        if (requireView().findViewById<TextView>(R.id.track_device_progress_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.track_device_progress_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_track_device_progress), requireView().findViewById<TextView>(R.id.track_device_progress_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.track_device_progress_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.track_device_progress_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_track_device_progress), requireView().findViewById<TextView>(R.id.track_device_progress_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the no-ads description and its arrow.
     */
    override fun noAds() {
        if (requireView().findViewById<TextView>(R.id.no_adds_description_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.no_adds_description_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_no_ads), requireView().findViewById<TextView>(R.id.no_adds_description_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.no_adds_description_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.no_adds_description_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_no_ads), requireView().findViewById<TextView>(R.id.no_adds_description_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the more-to-come description and its arrow.
     */
    override fun moreToCome() {
        if (requireView().findViewById<TextView>(R.id.more_to_come_description_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.more_to_come_description_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_more_to_come), requireView().findViewById<TextView>(R.id.more_to_come_description_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.more_to_come_description_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.more_to_come_description_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_more_to_come), requireView().findViewById<TextView>(R.id.more_to_come_description_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the badges description and its arrow.
     */
    override fun badgesSelection() {
        if (requireView().findViewById<TextView>(R.id.additional_badges_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.additional_badges_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_additional_badges), requireView().findViewById<TextView>(R.id.additional_badges_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.additional_badges_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.additional_badges_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_additional_badges), requireView().findViewById<TextView>(R.id.additional_badges_txt), clickStatus!!)
        }
    }

    /**
     * Same tag toggle, for the custom notification description and its arrow.
     */
    override fun customNotifications() {
        if (requireView().findViewById<TextView>(R.id.custom_notification_txt).tag.equals("unselected")) {
            requireView().findViewById<TextView>(R.id.custom_notification_txt).tag = "selected"
            clickStatus = true
            manageDescription(requireView().findViewById<ImageView>(R.id.img_custom_notification), requireView().findViewById<TextView>(R.id.custom_notification_txt), clickStatus!!)
        } else if (requireView().findViewById<TextView>(R.id.custom_notification_txt).tag.equals("selected")) {
            requireView().findViewById<TextView>(R.id.custom_notification_txt).tag = "unselected"
            clickStatus = false
            manageDescription(requireView().findViewById<ImageView>(R.id.img_custom_notification), requireView().findViewById<TextView>(R.id.custom_notification_txt), clickStatus!!)
        }
    }

    /**
     * Explains the list customization in an alert: the tap-hold text with the customization string
     * as the extra argument.
     */
    override fun infoClick() {
        DialogUtils.showAlertDialog(activity!!, resources.getString(R.string.msg_type), resources.getString(R.string.tap_hold), resources.getString(R.string.customization))
    }

    /**
     * Runs for every returning screen. Before checking the codes it stores this class's name under
     * CLASS_NAME and "NO" under CLASS_NAME_STATUS, whatever the request or result was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        AppPreference.addValue(PreferenceKeys.CLASS_NAME, this::class.java.name)
        AppPreference.addValue(PreferenceKeys.CLASS_NAME_STATUS, "NO")

        // Request 756 with RESULT_OK and a stored token shows the saved order without a network
        // call; any other result for 756 changes nothing.
        if (requestCode == 756) {
            if (resultCode == Activity.RESULT_OK) {
                if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)).not()) {
                    requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

                    list.clear()
                    // Same unchecked ArrayList cast and replacement of the list field as in
                    // paymentDoneFunctionality.
                    list = SharedPreferencesTools.getOrderedItems(activity!!) as ArrayList<ProCategoryBean>
                    if (list.size > 0) {
                        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE
                        initializeAdapter()
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

                        DialogUtils.showAlertDialog(
                            activity!!,
                            resources.getString(R.string.error_type),
                            resources.getString(R.string.no_internet)
                        )
                    }
                }
            }
        } else if (requestCode == 401) {
            // Only RESULT_CODE_UPDATED_LIST triggers a reload for 401; a plain back press returns
            // another code and leaves the screen as it was.
            if (resultCode == AppConstants.RESULT_CODE_UPDATED_LIST) {

                requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE

                // Repeats the online and offline paths of paymentDoneFunctionality, except that an
                // empty saved order while offline also shows the no-internet alert.
                if (CommonUtils.isInternetOn(activity)) {
                    list.clear()
                    initializeAdapter()
                    requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE
                    mProViewModel.callCategoryListApi()
                    // Any exception from refreshFragment is swallowed so the list reload above is
                    // not interrupted.
                    try {
                        progressFragment.refreshFragment()
                    } catch (e: Exception) {

                    }

                } else {
                    list.clear()
                    list = SharedPreferencesTools.getOrderedItems(activity!!) as ArrayList<ProCategoryBean>
                    if (list.size > 0) {
                        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE
                        initializeAdapter()
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.GONE

                        DialogUtils.showAlertDialog(
                            activity!!,
                            resources.getString(R.string.error_type),
                            resources.getString(R.string.no_internet)
                        )
                    }
                }
            }
        }
    }


    /**
     * Merges the server reply into the saved order. Example: saved [A=1, B=0] and reply [B=5, C=2]
     * give [A=1, B=5]; C is not added and A keeps its value. With nothing saved, the reply itself
     * becomes the stored order.
     */
    override fun setupResponse(proCategoryResponse: ProCategoryResponse) {

        // The list panel is made visible before the data is applied, so it appears even while the
        // merge is still running.
        requireView().findViewById<LinearLayout>(R.id.paymentNotDone).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.noInternetConnectionLayout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.categoriesView).visibility = View.VISIBLE

        list.clear()
        list = SharedPreferencesTools.getOrderedItems(activity!!) as ArrayList<ProCategoryBean>
        if (list.size > 0) {

            for (j in 0 until proCategoryResponse.proCategoryBeanArrayList.size) {

                for (k in 0 until list.size) {
                    // Titles must match exactly here, unlike the substring test in the click
                    // handler; title!! throws if a saved entry has no title.
                    if (list[k].title!! == proCategoryResponse.proCategoryBeanArrayList[j].title) {
                        list[k].proValue = proCategoryResponse.proCategoryBeanArrayList[j].proValue
                    }
                }
            }

            // Only proValue changes in this branch and the merged values are not written back, so
            // the saved order keeps its previous values.
            initializeAdapter()
        } else {
            list.addAll(proCategoryResponse.proCategoryBeanArrayList)
            // Stored so that later offline loads and returns from other screens start from this
            // order.
            SharedPreferencesTools.setOrderedItems(activity!!, list)
            initializeAdapter()
        }

    }

}
