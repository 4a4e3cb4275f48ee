package com.wellevo.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Counterpart of BaseFragmentMvvm for fragments without data binding: it only inflates the
 * subclass layout.
 */
abstract class BaseFragment : Fragment() {

    /**
     * @return layout resource id
     */
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false)
    }
}
