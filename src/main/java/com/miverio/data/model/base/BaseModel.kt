package com.miverio.data.model.base

import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback
import java.io.Serializable

/**
 * this  is BaseModel Class for BaseModel all the Model classes
 */
abstract class BaseModel<S, T> :
    Serializable {

    /**
     * Subclasses send a request with string-valued parameters and report the outcome through the
     * callback.
     */
    abstract fun doNetworkRequest(requestParam: HashMap<String, String>,appPreference: AppPreference, networkResponseCallback: NetworkResponseCallback<Any>)
}
