/*
 * Shows a donate screen driven by a view model that calls back into this fragment through
 * DonateNavigator. A donate click goes from the view model to onDonateClick, which opens a PayPal
 * donation page in whatever app handles ACTION_VIEW. The remaining navigator callbacks map to
 * progress and alert dialogs.
 */
package com.wellevo.ui.donate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.wellevo.BR
import com.wellevo.R
import com.wellevo.databinding.FragmentDonateBinding
import com.wellevo.ui.base.BaseFragmentMvvm
import com.wellevo.utils.ClickListener
import com.wellevo.utils.DialogUtils

class DonateFragment : BaseFragmentMvvm<FragmentDonateBinding, DonateViewModel>(),
    DonateNavigator {


    /**
     * The same instance is returned by getViewModel, so the base class and this fragment share one
     * view model and one navigator.
     */
    var mDonateViewModel = DonateViewModel()

    override fun getBindingVariable(): Int {
        return BR.fragmentDonateVM
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_donate
    }

    override fun getViewModel(): DonateViewModel {
        return mDonateViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator must be set before initView, because initView dereferences it with !! and
        // calls back init().
        mDonateViewModel.setNavigator(this)
        mDonateViewModel.initView()
    }

    override fun init() {

    }

    override fun onDonateClick() {
        val builder = Intent(Intent.ACTION_VIEW)
        builder.data =
            Uri.parse("https://www.paypal.com/donate/?hosted_button_id=YOUR_BUTTON_ID")
        startActivity(builder)
    }

    override fun hideProgressBar() {
        hideProgressDialog()
    }

    override fun showProgressBar() {
        showProgressDialog(activity!! as Context,resources.getString(R.string.LOADING))
    }

    /**
     * A message equal to the exact text "Invalid Value" shows no dialog, and any other message is
     * shown.
     */
    override fun showNetworkError(error: String?) {
        if (!error.equals(
                "Invalid Value"
            )
        ) {
            DialogUtils.showAlertDialog(
                activity!! as Context,
                resources.getString(R.string.msg_type),
                error!!
            )
        }
    }

    override fun onUpdateAppVersion(error: String?) {
        DialogUtils.dialogForceUpdate(
            activity!! as Activity,
            resources.getString(R.string.oops),
            error!!,
            ItemEventListener()
        )
    }

    /**
     * An empty ClickListener subclass, passed to the force-update dialog so that it gets a
     * listener with the base class behaviour.
     */
    inner class ItemEventListener : ClickListener()

    override fun showSessionExpireAlert() {
        DialogUtils.sessionExpireDialog(activity!! as Activity)
    }

    override fun getStringResource(id: Int): String {
        return resources.getString(id)
    }

}
