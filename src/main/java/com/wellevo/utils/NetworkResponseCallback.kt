package com.wellevo.utils

/**
 * Receives the outcome of one API request made by a *Response class: the parsed result, or one of
 * the failure kinds. T is declared out so that a callback for a non-null result can be handed to a
 * request declared for a nullable one.
 */
interface NetworkResponseCallback<out T> {
    /** A 200 answer whose success field is true, parsed into T. */
    fun onResponse(data: @UnsafeVariance T)

    /** The request never got an answer (no connection, timeout). */
    fun onFailure(message: String)

    /** The server refused the request; the text is its message. */
    fun onServerError(error: String)

    /** The server answered 401. */
    fun onSessionExpire(error: String)

    /** The server answered 403: the app must be updated. */
    fun onUpdateAppVersion(error: String)
}
