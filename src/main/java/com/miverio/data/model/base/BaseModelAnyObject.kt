/*
 * Contract for models that run a network request from a map of arbitrary-valued parameters and
 * report through a callback.
 */
package com.miverio.data.model.base

import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback
import java.io.Serializable

abstract class BaseModelAnyObject<S, T> :
    Serializable {

    abstract fun doNetworkRequest(requestParam: HashMap<String, Any>,appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>)
}
