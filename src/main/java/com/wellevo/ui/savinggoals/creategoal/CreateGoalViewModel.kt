/*
 * Backs the create-goal screen: it passes UI actions to the navigator, sends create and adjust
 * requests, and turns questionnaire answers into rates. callCreateGoal and callAdjustGoal show a
 * progress bar, then send the map through a response object together with AppPreference. Each of
 * their five callbacks hides the bar before reporting success, a network error, an app-update
 * prompt or a session-expiry alert. calculateProgressTimer reads system_id, pod_type and the
 * questionAnswer array, picks one formula set, and stores the results in pods_not_vaped and
 * saved_money after rounding them with _formatPrice. Every method dereferences navigator with !!,
 * so it must be attached before any call.
 */
package com.wellevo.ui.savinggoals.creategoal

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.utils.NetworkResponseCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class CreateGoalViewModel : BaseViewModel<CreateGoalNavigator>() {

    var nicotine_not_consumed: Float? = null
    var ejuice_not_inhaled: Float? = null
    /**
     * Written only by calculateProgressTimer as an amount divided by the 10080 minutes of a week
     * and rounded by _formatPrice. It stays null, or keeps its last value, when no branch there
     * matches.
     */
    var pods_not_vaped: Float? = null
    /**
     * Written alongside pods_not_vaped by the same branch of calculateProgressTimer, rounded the
     * same way.
     */
    var saved_money: Float? = null
    var quite_Reason: String? = null

    fun addGoal() {
        navigator!!.addGoal()
    }

    fun backToPrevious() {
        navigator!!.backToPrevious()
    }

    fun switchToggle() {
        navigator!!.switchToggle()
    }

    fun initView() {
        navigator!!.init()
    }

    /**
     * Wraps the single goal map as the only element of a list under "items", so {name: x} is sent
     * as {items: [{name: x}]}.
     */
    fun callCreateGoal(hashMap: HashMap<String, Any>){
        navigator!!.showProgressBar()
        val finalRequestMap = HashMap<String, Any>()
        val newArrayList = ArrayList<HashMap<String, Any>>()
        newArrayList.add(0, hashMap)
        finalRequestMap["items"] = newArrayList

        val createGoalResponse = CreateGoalResponse()
        createGoalResponse.doNetworkRequest(finalRequestMap, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                // The cast expects the request to hand back a CreateGoalResponse; any other type
                // throws ClassCastException here.
                val createGoalResponse = data as CreateGoalResponse
                navigator!!.submitGoalsSuccessfully(createGoalResponse)
            }

            override fun onFailure(message: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(message)
            }

            override fun onServerError(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showNetworkError(error)
            }

            // The error text is not shown; a fixed session-expiry alert replaces it.
            override fun onSessionExpire(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.showSessionExpireAlert()
            }
        })
    }

    /**
     * Unlike callCreateGoal, the map is sent as given, with no "items" wrapper, and success goes
     * to adjustGoalsSuccessfully.
     */
    fun callAdjustGoal(hashMap: HashMap<String, Any>){
        navigator!!.showProgressBar()
        val adjustGoalResponse = AdjustGoalResponse()
        adjustGoalResponse.doNetworkRequest(hashMap, AppPreference, object : NetworkResponseCallback<Any> {

            override fun onUpdateAppVersion(error: String) {
                navigator!!.hideProgressBar()
                navigator!!.onUpdateAppVersion(error)
            }

            override fun onResponse(data: Any) {
                navigator!!.hideProgressBar()
                val adjustGoalResponse = data as AdjustGoalResponse
                navigator!!.adjustGoalsSuccessfully(adjustGoalResponse)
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
      * Rounds to five fractional digits and parses the text back to a Float. US symbols keep the
      * decimal separator a dot, so toFloat can read it on any device locale. Setting the maximum
      * to 5 also lowers the pattern's six-digit minimum to 5, so 0.5 formats as "0.50000". A value
      * of 0.0000992063 (1/10080) becomes "0.00010", which is 1.0E-4.
      */
     fun _formatPrice(priceComing: Float): Float? {
        // NaN and infinities skip formatting and come back unchanged.
        if (!priceComing.isFinite()) return priceComing
        val value: Double = priceComing.toDouble()
        var tempPrice = ""
        try {
            val formatter = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))
            formatter.maximumFractionDigits = 5
            tempPrice = formatter.format(value)
        } catch (e: Exception) {
            e.printStackTrace()
            return tempPrice.toFloat()
        }
        return tempPrice.toFloat()
    }

    // 10080 is the number of minutes in a week, 43200 the number of minutes in 30 days
    fun calculateProgressTimer(jsonObj: JSONObject) {
        // These locals are shared by the pod_type branches; each branch fills only the ones whose
        // question ids it reads.
        var days_use_per_month: Float? = null
        var refill_cost_pdts_purchased: Float? = null
        var nicotine_mg: Float? = null
        var refill_qnty_pdts_purchased: Float? = null
        var pack_daily_spend: Float? = null
        var nicotine: String
        var nicotine_value: Float? = null
        var e_juice_volume: Float? = null
        var e_juice_volume_per_day: Float? = null
        var nicotine_content_per_mg: Float? = null
        var disposable_prod_qnty: Float? = null
        // The object must carry a questionAnswer array, since the non-null type makes a missing
        // one fail here.
        val questionAnswerJSONArray: JSONArray = jsonObj.optJSONArray("questionAnswer")

        // A system_id of "1" takes this branch whatever pod_type says. Otherwise pod_type is
        // matched only in the two spellings shown for each kind, and any other value leaves both
        // results untouched.
        if (jsonObj.optString("system_id") == "1"){
            var DailyPuff: Float? = null
            var DailyPodVaped: Float? = null
            var DailyNicotine: Float? = null
            var mgNicotine: Float? = null
            var LiquiSpentMonth: Float? = null
            // Each answer is matched by question_id, and a repeated id overwrites the earlier
            // answer. Answers go through toFloat, so non-numeric text throws
            // NumberFormatException.
            for (i in 0 until questionAnswerJSONArray.length()) {

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("1")) {
                    DailyPuff = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("2")) {
                    DailyPodVaped = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("3")) {
                    mgNicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("4")) {
                    DailyNicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("5")) {

                    LiquiSpentMonth = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("18")) {
                    nicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toString()
                }
            }
            // Answers 1, 2, 4 and 5 must all be present or the !! throws. With 200 daily puffs and
            // 20 for question 4, puffs_per_nicotine is 10, and pods_not_vaped is 1/100800 ≈
            // 0.0000099, which rounds to 0.00001.
            val puffs_per_nicotine: Float = DailyPuff!! / DailyNicotine!!
            pods_not_vaped = _formatPrice(1 / (puffs_per_nicotine * 10080))
            val pods_per_day: Float = DailyPodVaped!! / DailyPuff
            // Precedence is left to right, so the product is divided by 10080 before the monthly
            // term is added. With 2 pods, 200 puffs and 20, the first term is 0.2/10080 ≈
            // 0.0000198. A monthly 30 adds 30/43200 ≈ 0.000694, so the sum 0.000714 rounds to
            // 0.00071.
            saved_money = _formatPrice(DailyNicotine * pods_per_day / 10080 + LiquiSpentMonth!! / 43200)
        }else if (jsonObj.optString("pod_type").equals("Prefilled") || jsonObj.optString("pod_type").equals("prefilled")) {

            for (i in 0 until questionAnswerJSONArray.length()) {
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("6")) {
                    pack_daily_spend = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("7")) {
                    disposable_prod_qnty = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("8")) {
                    nicotine_value = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("9")) {
                    nicotine_mg = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("10")) {
                    days_use_per_month = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("19")) {
                    nicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toString()
                }
            }
            // With 30 for question 10, pods_not_vaped is 30/10080 ≈ 0.0029762, giving 0.00298.
            pods_not_vaped = _formatPrice(days_use_per_month!! / 10080)
            // Division binds first, so 10 spent over a quantity of 5 gives 2. Times 30 that is 60,
            // and 60/10080 rounds to 0.00595.
            saved_money = _formatPrice(pack_daily_spend!! / disposable_prod_qnty!! * days_use_per_month / 10080)
        }else if (jsonObj.optString("pod_type").equals("refilled") || jsonObj.optString("pod_type").equals("Refilled")) {
            for (i in 0 until questionAnswerJSONArray.length()) {

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("11")) {
                    refill_cost_pdts_purchased = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("12")) {
                    refill_qnty_pdts_purchased = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("13")) {
                    nicotine_content_per_mg = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("14")) {
                    pack_daily_spend = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("15")) {
                    e_juice_volume = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }

                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("16")) {
                    e_juice_volume_per_day = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("17")) {
                    days_use_per_month = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("20")) {
                    nicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toString()
                }
            }
            // Questions 11 to 15 and 17 must be answered or a !! throws. Zero answers used as
            // divisors give infinities or NaN, which _formatPrice returns unchanged.
            pods_not_vaped = _formatPrice(days_use_per_month!! / 10080)
            val spend_per_qnty: Float = pack_daily_spend!! / refill_qnty_pdts_purchased!!
            // With 20 spent over a quantity of 4, spend_per_qnty is 5. Volume 10/5 = 2, times 30
            // days is 60, and 60/10080 gives a juice_part of ≈ 0.0059524.
            val juice_part: Float = e_juice_volume!! / spend_per_qnty * days_use_per_month / 10080
            val nicotine_per_day: Float = nicotine_content_per_mg!! / days_use_per_month
            // With 6/30 = 0.2 for nicotine_per_day, a refill cost of 15 gives 75, and 75/10080 ≈
            // 0.0074405. Adding juice_part gives 0.0133929, which rounds to 0.01339.
            saved_money = _formatPrice(juice_part + refill_cost_pdts_purchased!! / nicotine_per_day / 10080)
        }else if (jsonObj.optString("pod_type").equals("disposables") || jsonObj.optString("pod_type").equals("Disposables")) {
            for (i in 0 until questionAnswerJSONArray.length()) {
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("21")) {
                    pack_daily_spend = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("22")) {
                    days_use_per_month = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("23")) {
                    refill_cost_pdts_purchased = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("24")) {
                    disposable_prod_qnty = questionAnswerJSONArray.optJSONObject(i).optString("answer").toFloat()
                }
                if (questionAnswerJSONArray.optJSONObject(i).optString("question_id").equals("25")) {
                    nicotine = questionAnswerJSONArray.optJSONObject(i).optString("answer").toString()
                }
            }
            // With a quantity of 3 for question 24, pods_not_vaped is 3/10080 ≈ 0.000297619,
            // giving 0.00030.
            pods_not_vaped = _formatPrice(disposable_prod_qnty!! / 10080)
            // A spend of 12 times the quantity 3 is 36, and 36/10080 ≈ 0.0035714 rounds to
            // 0.00357.
            saved_money = _formatPrice(pack_daily_spend!! * disposable_prod_qnty / 10080)
        }
    }
}
