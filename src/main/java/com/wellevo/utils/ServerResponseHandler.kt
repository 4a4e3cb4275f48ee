package com.wellevo.utils

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Reads the raw text and the messages out of the server's answers.
 */
object ServerResponseHandler {

    /**
     * The body of a successful response, else its error body. Either can be read only once.
     */
    fun getResponseBody(response: Response<out ResponseBody?>): String? =
        (if (response.isSuccessful) response.body() else response.errorBody())?.string()

    /**
     * The message of a server answer or of one of its error entries: its own message field, else
     * that of its error object or first error entry, else the generic error text.
     */
    fun checkJsonErrorBody(json: JSONObject?): String {
        if (json == null) return AppConstants.SOME_ERROR_OCCURRED
        val message = json.optString(AppConstants.MESSAGE)
        if (CommonUtils.checkString(message)) return message
        val error = json.optJSONObject(AppConstants.ERROR)
            ?: json.optJSONArray(AppConstants.ERROR)?.optJSONObject(0)
        return if (error != null) checkJsonErrorBody(error) else AppConstants.SOME_ERROR_OCCURRED
    }
}
