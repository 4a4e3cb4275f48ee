/*
 * Backs the progress screen: it turns questionnaire answers into per-minute figures for pods,
 * money, nicotine and e-juice, fetches timer and streak data, verifies a subscription and sends
 * notification toggles. UI actions and request results go to the attached ProgressNavigator
 * through navigator!!, so a navigator must be attached before any method runs. The network calls
 * share one pattern: build a request object, run it with a NetworkResponseCallback, then hide the
 * progress bar where one is used and route the outcome to a navigator method. State lives in
 * public fields: calculateProgressTimer fills the per-minute floats, callToGetTotalPreviousStreak
 * fills the total strings, and the Switch setters fill the noti_* strings that
 * callChangeToggleSettingsList sends.
 */
package com.wellevo.ui.progress

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.ui.custom_notification.response.NewUpdateToggleNotificationResponse
import com.wellevo.ui.modpodquestions.response.PostQuestionAnsResponse
import com.wellevo.ui.profeatures.response.VerifyPaymentResponse
import com.wellevo.ui.progress.model.TimerBean
import com.wellevo.ui.progress.response.GetTimerResponse
import com.wellevo.ui.progress.response.GetTotalStreaksResponse
import com.wellevo.utils.AppConstants
import com.wellevo.utils.NetworkResponseCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds screen state in plain mutable fields. Only calculateProgressTimer tells the navigator once
 * its fields are ready; other updates are not announced.
 */
class ProgressViewModel : BaseViewModel<ProgressNavigator>() {

    /**
     * Totals copied as returned from the streaks response; each stays null until
     * callToGetTotalPreviousStreak succeeds, and no formatting is applied here.
     */
    var total_saved_money: String? = null
    /**
     * Reason text from question 18, 19, 20 or 25, depending on the branch that ran; null if that
     * question was absent.
     */
    var quite_Reason: String? = null
    var total_pods_not_vaped: String? = null
    var total_nicotine_not_consumed: String? = null
    var total_ejuice_not_inhaled: String? = null

    /**
     * Per-minute rates from calculateProgressTimer, each rounded to five decimals by _formatPrice;
     * null until a branch completes, and left as they were when pod_type matches no branch.
     */
    var saved_money: Float? = null
    var pods_not_vaped: Float? = null
    var nicotine_not_consumed: Float? = null
    var ejuice_not_inhaled: Float? = null

    /**
     * Payload for the notification toggle request; empty until a Switch setter runs, and each
     * setter overwrites all three.
     */
    var noti_type_str: String = ""
    var noti_key_str: String = ""
    var noti_value_str: String = ""

    /**
     * Like every navigator call here, navigator!! throws if no navigator is attached; this method
     * and the ones down to showTotalNicotineSaved each forward one UI action.
     */
    fun initView() {
        navigator!!.init()
    }

    fun resetProgress() {
        navigator!!.resetProgress()
    }

    fun editProgress() {
        navigator!!.editProgress()
    }

    fun shareProgress() {
        navigator!!.shareProgress()
    }

    fun showPreviousStreaks() {
        navigator!!.showPreviousStreaks()
    }

    fun showTotalMoneySaved() {
        navigator!!.showTotalMoneySaved()
    }

    fun showTotalEjuice() {
        navigator!!.showTotalEjuice()
    }

    fun showTotalPods() {
        navigator!!.showTotalPods()
    }

    fun showTotalNicotineSaved() {
        navigator!!.showTotalNicotineSaved()
    }

    /**
     * Posts the answer map with the stored access token, which must exist or the !! throws. On
     * success the raw response string goes to syncAnswerSuccessfully; every outcome hides the
     * progress bar first.
     */
    fun callToSyncAnswersToServerApi(hashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        val client = PostQuestionAnsResponse()
        client.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            hashMap,
            object : NetworkResponseCallback<String> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.syncAnswerSuccessfully(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                // Server errors and network failures both end in showNetworkError, so the
                // navigator cannot tell them apart.
                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                // The error text is dropped; only the session-expired alert is shown.
                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Reads the questionnaire answers and picks formulas by system_id, then by pod_type. Each
     * branch scans all entries, keeps the answers for its own question ids, computes four rates,
     * stores the reason text and then calls getProgressDataLocallyWithoutInternet, so the fields
     * are set before the navigator hears of it. A required answer that is absent stays null and
     * its !! throws; an answer that is not a number makes toFloat throw. If pod_type matches no
     * branch, nothing changes and the navigator is not called.
     */
    fun calculateProgressTimer(jsonObj: JSONObject) {
        // optJSONArray gives null when the key is missing, and assigning that to this non-null
        // type throws at once.
        val questionAnswer: JSONArray = jsonObj.optJSONArray("questionAnswer")
        val systemId = jsonObj.optString("system_id")
        // Rates are per minute: 60 * 24 * 7 minutes in a week, 60 * 24 * 30 minutes in 30 days
        if (systemId == "1") {
            var pod_purchase_price: Float? = null
            var pod_full_puff_limit: Float? = null
            var pod_length_interval: Float? = null
            var reason_to_quit: String? = null
            var daily_spending_money: Float? = null
            var avg_vape_spend_count: Float? = null
            // Every entry is tested against each id; if an id appears twice, the later entry wins.
            for (i in 0 until questionAnswer.length()) {
                if (questionAnswer.optJSONObject(i).optString("question_id") == "1"
                ) {
                    pod_purchase_price = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswer.optJSONObject(i).optString("question_id") == "2"
                ) {
                    pod_full_puff_limit = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswer.optJSONObject(i).optString("question_id") == "3"
                ) {
                    daily_spending_money = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswer.optJSONObject(i).optString("question_id") == "4"
                ) {
                    pod_length_interval = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswer.optJSONObject(i).optString("question_id") == "5"
                ) {
                    avg_vape_spend_count = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswer.optJSONObject(i).optString("question_id") == "18"
                ) {
                    reason_to_quit = questionAnswer.optJSONObject(i).optString("answer")
                }
            }
            // Example: price 10 and interval 7 give 10 / 7 = 1.428571, times 10080 is 14400, and 1
            // / 14400 = 0.0000694 rounds to 0.00007.
            pods_not_vaped = _formatPrice((1 / ((pod_purchase_price!! / pod_length_interval!!) * (60 * 24 * 7))))

            // pod_length_interval and pod_purchase_price need no !! here because the checks on the
            // line above smart-cast them; the second term spreads the question 5 answer over the
            // 30-day minute count.
            saved_money =
                _formatPrice((pod_length_interval * (pod_full_puff_limit!! / pod_purchase_price) / (60 * 24 * 7)) + (avg_vape_spend_count!! / (60 * 24 * 30)))

            // Example: interval 7 and a question 3 answer of 20 give 140 / 10080 = 0.0138889,
            // rounded to 0.01389.
            nicotine_not_consumed = _formatPrice((pod_length_interval * daily_spending_money!! / (60 * 24 * 7)))

            // Depends on the question 4 answer alone: 7 gives 0.000694, rounded to 0.00069.
            ejuice_not_inhaled = _formatPrice((pod_length_interval / (60 * 24 * 7)))

            quite_Reason = reason_to_quit

            // Runs only after all five fields above are assigned.
            navigator!!.getProgressDataLocallyWithoutInternet()
        } else {
            // Only the capitalised and all-lowercase spellings match; any other casing falls
            // through every branch.
            if (jsonObj.optString("pod_type") == "Prefilled" || jsonObj.optString("pod_type") == "prefilled") {
                var pod_purchase_price: Float? = null
                var pod_full_puff_limit: Float? = null
                var pod_length_interval: Float? = null
                var reason_to_quit: String? = null
                var daily_spending_money: Float? = null
                var avg_vape_spend_count: Float? = null
                for (i in 0 until questionAnswer.length()) {
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "6"
                    ) {
                        pod_purchase_price = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "7"
                    ) {
                        pod_full_puff_limit = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "8"
                    ) {
                        daily_spending_money = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "9"
                    ) {
                        pod_length_interval = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "10"
                    ) {
                        avg_vape_spend_count = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "19"
                    ) {
                        reason_to_quit = questionAnswer.optJSONObject(i).optString("answer")
                    }
                }

                // Example: an answer of 2 to question 10 gives 2 / 10080 = 0.000198, which rounds
                // to 0.00020.
                pods_not_vaped = _formatPrice((avg_vape_spend_count!! / (60 * 24 * 7)))
                saved_money =
                    _formatPrice((pod_purchase_price!! / pod_full_puff_limit!! * avg_vape_spend_count / (60 * 24 * 7)))
                nicotine_not_consumed =
                    _formatPrice((daily_spending_money!! * pod_length_interval!! * avg_vape_spend_count / (60 * 24 * 7)))
                // daily_spending_money and avg_vape_spend_count are already smart-cast non-null by
                // the lines above.
                ejuice_not_inhaled = _formatPrice((daily_spending_money * avg_vape_spend_count / (60 * 24 * 7)))
                quite_Reason = reason_to_quit
                navigator!!.getProgressDataLocallyWithoutInternet()
            } else if (jsonObj.optString("pod_type") == "Refilled" || jsonObj.optString("pod_type") == "refilled") {
                var pod_purchase_price: Float? = null
                var pod_full_puff_limit: Float? = null
                var pod_length_interval: Float? = null
                var reason_to_quit: String? = null
                var daily_spending_money: Float? = null
                var prefill_pod_purchase_price: Float? = null
                var prefill_pod_full_puff_limit: Float? = null
                var prefill_pod_length_interval: Float? = null
                for (i in 0 until questionAnswer.length()) {
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "11"
                    ) {
                        pod_purchase_price = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "12"
                    ) {
                        pod_full_puff_limit = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "13"
                    ) {
                        daily_spending_money = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "14"
                    ) {
                        pod_length_interval = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "15"
                    ) {
                        prefill_pod_purchase_price = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "16"
                    ) {
                        prefill_pod_full_puff_limit =
                            questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "17"
                    ) {
                        prefill_pod_length_interval =
                            questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "20"
                    ) {
                        reason_to_quit = questionAnswer.optJSONObject(i).optString("answer")
                    }
                }

                // The question 17 answer, prefill_pod_length_interval, enters all four rates in
                // this branch.
                pods_not_vaped = _formatPrice((prefill_pod_length_interval!! / (60 * 24 * 7)))
                // The first term is q15 / (q14 / q12) * q17 and the second is q11 / (q13 / q17),
                // each divided by 10080 before they are summed. A zero divisor gives an infinite
                // Float, which _formatPrice returns unchanged.
                saved_money =
                    _formatPrice((prefill_pod_purchase_price!! / (pod_length_interval!! / pod_full_puff_limit!!) * prefill_pod_length_interval / (60 * 24 * 7)) + (pod_purchase_price!! / (daily_spending_money!! / prefill_pod_length_interval) / (60 * 24 * 7)))
                nicotine_not_consumed =
                    _formatPrice((pod_full_puff_limit * prefill_pod_length_interval * prefill_pod_full_puff_limit!! / (60 * 24 * 7)))
                ejuice_not_inhaled = _formatPrice((pod_full_puff_limit * prefill_pod_length_interval / (60 * 24 * 7)))
                quite_Reason = reason_to_quit
                navigator!!.getProgressDataLocallyWithoutInternet()
            } else if (jsonObj.optString("pod_type") == "Disposables" || jsonObj.optString("pod_type") == "disposables") {
                var pod_purchase_price: Float? = null
                var pod_full_puff_limit: Float? = null
                var pod_length_interval: Float? = null
                var avg_vape_spend_count: Float? = null
                var reason_to_quit: String? = null
                for (i in 0 until questionAnswer.length()) {
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "21"
                    ) {
                        pod_purchase_price = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "22"
                    ) {
                        pod_full_puff_limit = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "23"
                    ) {
                        pod_length_interval = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "24"
                    ) {
                        avg_vape_spend_count = questionAnswer.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (questionAnswer.optJSONObject(i)
                            .optString("question_id") == "25"
                    ) {
                        reason_to_quit = questionAnswer.optJSONObject(i).optString("answer")
                    }
                }
                pods_not_vaped = _formatPrice((avg_vape_spend_count!! / (60 * 24 * 7)))
                // Example: price 15 and count 2 give 30 / 10080 = 0.0029762, rounded to 0.00298.
                saved_money =
                    _formatPrice((pod_purchase_price!! * avg_vape_spend_count / (60 * 24 * 7)))
                nicotine_not_consumed =
                    _formatPrice((pod_full_puff_limit!! * pod_length_interval!! * avg_vape_spend_count / (60 * 24 * 7)))
                ejuice_not_inhaled = _formatPrice((pod_full_puff_limit * avg_vape_spend_count / (60 * 24 * 7)))
                quite_Reason = reason_to_quit
                navigator!!.getProgressDataLocallyWithoutInternet()
            }
        }
    }

    /**
     * Rounds to five decimal places and parses the text back into a Float. NaN and infinities
     * return before any formatting. Setting maximumFractionDigits to 5 also lowers the pattern's
     * six minimum fraction digits to 5, so 0.0000694444 formats as 0.00007, and a rate below
     * 0.000005 becomes 0.0. Rounding is half-even, the DecimalFormat default. Locale.US keeps the
     * decimal separator a dot whatever the device locale, which toFloat needs.
     */
    fun _formatPrice(priceComing: Float): Float? {
        if (!priceComing.isFinite()) return priceComing
        val price = priceComing.toDouble()
        val formatted = try {
            val decimalFormat = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))
            decimalFormat.maximumFractionDigits = 5
            decimalFormat.format(price)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return formatted.toFloat()
    }

    /**
     * Guest variant: sends the caller's map with no access token and passes the TimerBean to
     * getProgressDataLocally rather than getProgressData.
     */
    fun callToGetProgressApiForGuestUSer(hashMap: HashMap<String, Any>) {
        navigator!!.showProgressBar()
        val client = GetTimerResponse()
        client.doNetworkRequestForGuestUser(
            hashMap,
            object : NetworkResponseCallback<TimerBean> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: TimerBean) {
                    navigator!!.hideProgressBar()
                    navigator!!.getProgressDataLocally(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Fetches the signed-in user's timer with the stored access token; the TimerBean goes to
     * getProgressData.
     */
    fun callToGetProgressApi() {
        navigator!!.showProgressBar()
        val client = GetTimerResponse()
        client.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            object : NetworkResponseCallback<TimerBean> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: TimerBean) {
                    navigator!!.hideProgressBar()
                    navigator!!.getProgressData(response)
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Runs without a progress bar, and a successful response only fills the total_* fields; no
     * navigator method reports it, so the screen must read them later.
     */
    fun callToGetTotalPreviousStreak() {
        val client = GetTotalStreaksResponse()
        client.doNetworkRequest(
            AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!,
            object : NetworkResponseCallback<GetTotalStreaksResponse> {
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: GetTotalStreaksResponse) {
                    total_saved_money = response.getTotalSavedMoney()
                    total_pods_not_vaped = response.getTotalPodsNotVaped()
                    total_nicotine_not_consumed = response.getTotalNicotineNotConsumed()
                    total_ejuice_not_inhaled = response.getTotalEjuiceNotInhaled()
                }

                override fun onFailure(message: String) {
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Builds the verification params from stored purchase data. When SUBSCRIPTION_CREATED_BY holds
     * a value other than an empty string or Android, the stored creator and REQUEST_BODY are sent;
     * otherwise it sends Android, an empty request_body, and the package name, subscription id and
     * stored purchase token.
     */
    fun callToGetVerifyPayment() {
        var params: HashMap<String, String> = HashMap()

        if (!(AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY)
                .equals("") || (AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY)
                .equals("Android")))
        ) {
            params.put(
                "subscription_created_by",
                AppPreference.getValue(PreferenceKeys.SUBSCRIPTION_CREATED_BY)!!
            )
            params.put(
                "request_body", AppPreference.getValue(PreferenceKeys.REQUEST_BODY)!!
            )
        } else {
            params.put(
                "subscription_created_by",
                "Android"
            )
            params.put(
                "request_body", ""
            )
            params.put("packageName", AppConstants.PACKAGE_NAME)
            params.put("subscriptionId", AppConstants.PAYMENT_SUBSCRIPTION_ID)
            // The !! throws if no purchase token has been stored.
            params.put("token", AppPreference.getValue(PreferenceKeys.PURCHASE_TOKEN)!!)
        }


        val client = VerifyPaymentResponse()

        client.doNetworkRequest(
            params,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                // No progress bar is shown by this method, yet success and session expiry hide
                // one; a server error calls verifiationFailed.
                override fun onUpdateAppVersion(error: String) {
                    navigator!!.onUpdateAppVersion(error)
                }

                override fun onResponse(response: Any) {
                    navigator!!.hideProgressBar()
                    // The callback is typed Any, so the response is cast; any other type throws
                    // ClassCastException.
                    var response = response as VerifyPaymentResponse
                    navigator!!.getVerifyPayment(response)
                }

                override fun onFailure(message: String) {
                }

                override fun onServerError(error: String) {
                    navigator!!.verifiationFailed()
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Sends the noti_* fields as they stand, so a Switch setter must run first. Success, failure,
     * server error and session expiry hide the progress bar, and errors are reported to the navigator.
     */
    fun callChangeToggleSettingsList() {
        val client = NewUpdateToggleNotificationResponse()
        client.doNetworkRequest(
            prepareHashMapForToggle(),
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onResponse(response: Any) {
                    navigator!!.hideProgressBar()

                    var response = response as NewUpdateToggleNotificationResponse
                }

                override fun onFailure(message: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    navigator!!.hideProgressBar()
                    navigator!!.showSessionExpireAlert()
                }

                override fun onUpdateAppVersion(error: String) {
                }
            }
        )
    }

    /**
     * Uses the noti_* fields as they stand, so the map holds empty strings if no Switch setter has
     * run.
     */
    private fun prepareHashMapForToggle(): HashMap<String, String> {
        val info = HashMap<String, String>()
        info["noti_type"] = noti_type_str
        info["noti_key"] = noti_key_str
        info["noti_value"] = noti_value_str
        return info
    }


    /**
     * Each Switch setter pairs a period, Daily or Weekly, with a key, remind_me, saved or avoided,
     * and sets noti_value to on.
     */
    fun vapeDailySwitch() {
        noti_type_str = "Daily"
        noti_key_str = "remind_me"
        noti_value_str = "on"
    }

    fun saveDailySwitch() {
        noti_type_str = "Daily"
        noti_key_str = "saved"
        noti_value_str = "on"
    }

    fun nicotinDailySwitch() {
        noti_type_str = "Daily"
        noti_key_str = "avoided"
        noti_value_str = "on"
    }

    /**
     * Weekly counterparts of the three Daily setters above, with the same keys in the same order.
     */
    fun vapeWeeklySwitch() {
        noti_type_str = "Weekly"
        noti_key_str = "remind_me"
        noti_value_str = "on"
    }

    fun saveWeeklySwitch() {
        noti_type_str = "Weekly"
        noti_key_str = "saved"
        noti_value_str = "on"
    }

    fun nicotineWeeklySwitch() {
        noti_type_str = "Weekly"
        noti_key_str = "avoided"
        noti_value_str = "on"
    }

}
