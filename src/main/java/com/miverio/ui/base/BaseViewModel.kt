package com.miverio.ui.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * this  is BaseViewModel Class for BaseViewModel all the ViewModel classes
 */

abstract class BaseViewModel<N> : ViewModel() {

    private var mOnNavigator: N? = null

    /**
     * Observable, so bound layouts update when the loading state changes.
     */
    val isLoading = ObservableBoolean(false)

    override fun onCleared() {
        super.onCleared()
    }

    fun setIsLoading(isLoading: Boolean) {
        this.isLoading.set(isLoading)
    }

    /**
     * Null until a screen sets it, so callers must null-check before use.
     */
    var navigator: N?
        @JvmName("navigatorGet") get() = mOnNavigator
        @JvmName("navigatorSet") set(navigator) {
            this.mOnNavigator = navigator
        }

    // Most view models and screens call the accessor form.
    fun getNavigator(): N? = mOnNavigator

    fun setNavigator(navigator: N?) {
        this.mOnNavigator = navigator
    }

}
