/*
 * Base class for data-bound fragments, paired with BaseActivityMvvm. Binding is spread over the
 * lifecycle: onAttach records the host when it is a BaseActivityMvvm and notifies it, onCreate
 * fetches the view model, onCreateView inflates the binding, and onViewCreated binds the view
 * model and applies it. hideKeyboard goes through the recorded host, while the progress-dialog
 * pair works like the activity's but keeps a dialog of its own.
 */
package com.wellevo.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.miverio.ui.base.BaseViewModel
import com.wellevo.utils.CustomProgressDialog

abstract class BaseFragmentMvvm<T : ViewDataBinding, V : BaseViewModel<*>> : Fragment() {
    private var mRootView: View? = null
    var viewDataBinding: T? = null
        private set
    private var mViewModel: V? = null
    private var pDialog: CustomProgressDialog? = null
    /**
     * Set in onAttach only when the host is a BaseActivityMvvm and cleared in onDetach; null
     * otherwise.
     */
    private var mActivity: BaseActivityMvvm<*, *>? = null

    val baseActivity: BaseActivityMvvm<*, *>?
        get() = mActivity

    /**
     * @return layout resource id
     */
    abstract fun getLayoutId(): Int

    /**
     * Override for set binding variable
     *
     * @return variable id
     */
    abstract fun getBindingVariable(): Int

    /**
     * Override for set view model
     *
     * @return view model instance
     */
    abstract fun getViewModel(): V

    // Screens also read these two in property form.
    val viewModel: V
        /**
         * Renamed to avoid the JVM clash with getViewModel(); each read calls it again rather than
         * returning mViewModel.
         */
        @JvmName("viewModelValue") get() = getViewModel()
    val layoutId: Int
        @JvmName("layoutIdValue") get() = getLayoutId()

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        // Tests the fragment's own context property, not the parameter passed to onAttach.
        if (context is BaseActivityMvvm<*,*>) {
            val hostActivity = context as BaseActivityMvvm<*, *>?
            this.mActivity = hostActivity
            hostActivity!!.onFragmentAttached()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        this.mRootView = viewDataBinding!!.root
        return mRootView
    }

    override fun onDetach() {
        mActivity = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having set viewDataBinding and on onCreate having set mViewModel.
        viewDataBinding!!.setVariable(getBindingVariable(), mViewModel)
        viewDataBinding!!.executePendingBindings()
    }

    fun hideKeyboard() {
        // Does nothing when no BaseActivityMvvm host is attached.
        if (mActivity != null) {
            mActivity!!.hideKeyboard()
        }
    }

    fun showProgressDialog(context: Context, loadingText: String) {
        try {
            // As in the activity, any earlier dialog is dismissed first, so this fragment tracks
            // at most one dialog.
            hideProgressDialog()
            pDialog = CustomProgressDialog.show(context, false, loadingText)
            if (pDialog != null) {
                if (!pDialog!!.isShowing) {
                    pDialog!!.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideProgressDialog() {
        try {
            if (pDialog != null) {
                if (pDialog!!.isShowing) {
                    pDialog!!.dismiss()
                }
                if (pDialog!!.isShowing) {
                    pDialog!!.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Implemented by BaseActivityMvvm; onAttach calls onFragmentAttached on the host.
     */
    interface Callback {

        fun onFragmentAttached()

        fun onFragmentDetached(tag: String)
    }
}
