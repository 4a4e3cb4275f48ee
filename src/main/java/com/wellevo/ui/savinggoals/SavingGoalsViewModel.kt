/*
 * Backs the saving-goals screen by passing user actions to the attached SavingGoalsNavigator,
 * running the paged goal-list and goal-creation requests, and turning a JSON questionnaire into
 * two derived figures. Each request shows a progress indicator, and every callback of its
 * NetworkResponseCallback hides it before handing the result, error or session expiry to the
 * navigator. calculateProgressTimer picks a formula by system_id and then pod_type, pulls numeric
 * answers out of questionAnswer by question_id, and writes the rounded results into pods_not_vaped
 * and saved_money through _formatPrice. Every navigator call uses !!, so a navigator must be
 * attached whenever these methods or their callbacks run.
 */
package com.wellevo.ui.savinggoals

import com.miverio.ui.base.BaseViewModel
import com.wellevo.data.local.AppPreference
import com.wellevo.ui.savinggoals.creategoal.CreateGoalResponse
import com.wellevo.utils.NetworkResponseCallback
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class SavingGoalsViewModel : BaseViewModel<SavingGoalsNavigator>() {
    /**
     * Sent as the string value of the page parameter on every list request; nothing in this class
     * advances it, so a different page is requested only after it is changed from outside.
     */
    var currentPage = 1
    /**
     * Chooses the indicator in callSavingGoalsList: true shows the full progress bar and false the
     * bottom one; this class never clears it.
     */
    var isFirstTime: Boolean = true
     /**
      * Becomes true the first time a list response holds at least one goal and is never reset to
      * false here, so it records that some page returned data, not the state of the latest page.
      */
     var isLoadingCheck =false
     var quite_Reason : String?=null
     /**
      * saved_money and pods_not_vaped are written only by calculateProgressTimer, each as the
      * output of _formatPrice; a call that matches no branch leaves their earlier values, which
      * start as null.
      */
     var saved_money : Float?=null
     var pods_not_vaped : Float?=null
     var nicotine_not_consumed: Float?= null
     var ejuice_not_inhaled : Float?=null



    /**
     * tryAgain, addGoals and initView hold no logic of their own; each only relays the call to the
     * navigator.
     */
    fun tryAgain() {
        getNavigator()!!.tryAgain()
    }

    fun addGoals() {
        getNavigator()!!.addGoals()
    }

    fun initView() {

        getNavigator()!!.init()

    }

    /**
     * Requests one page of goals and hands the parsed SavingGoalsResponse to the navigator; the
     * outcome arrives only through the callback, so nothing is returned.
     */
    fun callSavingGoalsList() {
        if (!isFirstTime) {
            getNavigator()!!.showBottomProgress()
        } else {
            getNavigator()!!.showProgressBar()
        }
        // The request carries only the page number, e.g. currentPage 3 sends page="3".
        val requestParams: HashMap<String, String> =
            HashMap<String, String>()
        requestParams["page"] = currentPage.toString()

        SavingGoalsResponse().doNetworkRequest(
            requestParams,
            AppPreference,
            object : NetworkResponseCallback<Any> {

                override fun onUpdateAppVersion(error: String) {
                    // Both indicators are hidden in every callback because the request may have
                    // shown either one, depending on isFirstTime.
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }

                override fun onResponse(data: Any) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // The cast expects the callback to deliver a SavingGoalsResponse; any other
                    // type throws ClassCastException here, after the indicators are already
                    // hidden.
                    val response = data as SavingGoalsResponse

                    // An empty page leaves isLoadingCheck as it was, yet the response is still
                    // passed to the navigator below.
                    if (response.savingGoalsBeanBeanArrayList.size>0){
                        isLoadingCheck=true
                    }
                    getNavigator()!!.getSavingGoalsResponse(response)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideBottomProgress()
                    getNavigator()!!.hideProgressBar()
                    // Session expiry shows an alert instead of the message, so error is not passed
                    // on.
                    getNavigator()!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Sends the caller's parameters unchanged as the create-goal request; only the full progress
     * bar is used, so each callback hides just that one.
     */
    fun callCreateGoal(requestParam: HashMap<String, Any>) {
        getNavigator()!!.showProgressBar()

        CreateGoalResponse().doNetworkRequest(
            requestParam,
            AppPreference,
            object : NetworkResponseCallback<Any> {
                override fun onUpdateAppVersion(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.onUpdateAppVersion(error)
                }
                override fun onResponse(data: Any) {
                    getNavigator()!!.hideProgressBar()
                    // Same cast rule as the list request: a payload other than CreateGoalResponse
                    // throws here.
                    val response = data as CreateGoalResponse
                    getNavigator()!!.submitGoalsSuccessfully(response)
                }

                override fun onFailure(message: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(message)
                }

                override fun onServerError(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showNetworkError(error)
                }

                override fun onSessionExpire(error: String) {
                    getNavigator()!!.hideProgressBar()
                    getNavigator()!!.showSessionExpireAlert()
                }
            })
    }

    /**
     * Rounds a number to at most 5 digits after the decimal point.
     *
     * @param priceComing -> value to round
     * @return -> the rounded value
     */
    fun _formatPrice(priceComing: Float): Float? {
        // NaN and infinities skip formatting and come back unchanged, so a division by zero in
        // calculateProgressTimer reaches the fields as Infinity or NaN.
        if (!priceComing.isFinite()) return priceComing
        var priceAsDouble: Double = priceComing.toDouble()
        var strPrice: String = ""
        try {
            // Locale.US symbols keep '.' as the decimal separator so toFloat below can parse the
            // text, and the pattern has no grouping, so no separators appear.
            var decimalFormat = DecimalFormat("0.000000", DecimalFormatSymbols(Locale.US))
            // Lowering the maximum below the pattern's six minimum fraction digits also lowers the
            // minimum to 5, so the text always has exactly five decimals, rounded half-even:
            // 0.000198413 becomes "0.00020".
            decimalFormat.maximumFractionDigits = 5
            strPrice = decimalFormat.format(priceAsDouble)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Parsing back to Float drops the trailing zeros, so "0.00020" returns 2.0E-4.
        return strPrice!!.toFloat()
    }

        // 10080 = minutes per week, 43200 = minutes per 30 days
        fun calculateProgressTimer(
            jsonObj: JSONObject,
        ) {

            // questionAnswer must be present as an array of objects, because the non-null declared
            // type rejects a null from optJSONArray and each optJSONObject(i) below is
            // dereferenced directly.
            val jsonArray: JSONArray = jsonObj.optJSONArray("questionAnswer")
            // system_id "1" selects the first formula; any other value, or none, falls through to
            // the pod_type branches.
            val systemId = jsonObj.optString("system_id")



            if (systemId == "1") {
                var define_caloric_nicotine_intake: Float? = null
                var define_length_of_time_vaping_product: Float? = null
                var define_amount_of_pods_used_before_replacing: Float? = null
                var define_duration_of_time_before_replacing_pod: Float? = null
                var defaultCostFormula1: Float? = null
                var quitReason: String? = null
                // Each answer is matched by question_id; if an id appears twice the later entry
                // wins, and an answer that is not a number makes toFloat throw
                // NumberFormatException.
                for (i in 0 until jsonArray.length()) {
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("1")) {
                        define_caloric_nicotine_intake =
                            jsonArray.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("2")) {
                        define_length_of_time_vaping_product =
                            jsonArray.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("3")) {
                        define_amount_of_pods_used_before_replacing =
                            jsonArray.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("4")) {
                        define_duration_of_time_before_replacing_pod =
                            jsonArray.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("5")) {
                        defaultCostFormula1 =
                            jsonArray.optJSONObject(i).optString("answer").toFloat()
                    }
                    if (jsonArray.optJSONObject(i).optString("question_id").equals("18")) {
                        quitReason = jsonArray.optJSONObject(i).optString("answer").toString()
                    }
                }


                // Each !! throws if its question was absent, so ids 1, 2, 4 and 5 are all
                // required. Example: question 1 = 2 and question 4 = 4 give pod_time 0.5, nOfPods
                // 5040 and PPW 1/5040 ≈ 0.000198, stored as 2.0E-4.
                val pod_time = (define_caloric_nicotine_intake!! / define_duration_of_time_before_replacing_pod!!)
                val nOfPods = pod_time * 10080
                // If question 1 is 0, nOfPods is 0 and PPW is Infinity, which _formatPrice passes
                // through; if question 4 is 0, nOfPods is Infinity and PPW becomes 0.
                val PPW = 1 / nOfPods
                pods_not_vaped=_formatPrice(PPW)


                // Example: question 2 = 10 and question 1 = 2 give CPPW 5; with question 4 = 4,
                // defult1 = 20/10080 ≈ 0.0019841; with question 5 = 30, defult2 = 30/43200 ≈
                // 0.0006944, so saved_money = 0.00268.
                val CPPW = (define_length_of_time_vaping_product!! / define_caloric_nicotine_intake)
                val defult1 = ((CPPW * define_duration_of_time_before_replacing_pod) / 10080)
                val defult2 = (defaultCostFormula1!!) / 43200
                val summation = defult1 + defult2


                saved_money=_formatPrice(summation)
            }
            else {
                // pod_type is matched in exactly two spellings per type; any other spelling or
                // value runs no branch and leaves both fields unchanged.
                if (jsonObj.optString("pod_type").equals("Prefilled") || jsonObj.optString("pod_type").equals("prefilled")) {
                    var define_price_of_pod_in_pack_IN_DOLLARS: Float? = null
                    var define_number_of_pods_in_a_pack: Float? = null
                    var define_duration_of_time_before_replacing_pod: Float? = null
                    var define_lent_of_time_product_time_before_replacing_pod: Float? = null
                    var defaultCostFormula1: Float? = null
                    var quitReason: String? = null


                    // Ids 6, 7 and 10 feed the formulas below and must all be present; question 10
                    // drives both outputs.
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("6")) {
                            define_price_of_pod_in_pack_IN_DOLLARS =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("7")) {
                            define_number_of_pods_in_a_pack =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()

                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("8")) {
                            define_duration_of_time_before_replacing_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("9")) {
                            define_lent_of_time_product_time_before_replacing_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("10")) {
                            defaultCostFormula1 =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("19")) {
                            quitReason = jsonArray.optJSONObject(i).optString("answer").toString()
                        }
                    }

                    // Example: question 10 = 14 gives 14/10080 ≈ 0.0013889, stored as 0.00139.
                    pods_not_vaped=_formatPrice(defaultCostFormula1!! / 10080)

                    // Price per pod times question 10 over 10080: questions 6 = 20 and 7 = 4 give
                    // 5, and with question 10 = 14 saved_money = 70/10080 ≈ 0.0069444, stored as
                    // 0.00694. A zero question 7 makes price_of_pod Infinity.
                    val price_of_pod = (define_price_of_pod_in_pack_IN_DOLLARS!! / define_number_of_pods_in_a_pack!!)

                    saved_money=_formatPrice(price_of_pod * defaultCostFormula1 / 10080)

                } else if (jsonObj.optString("pod_type").equals("refilled")||jsonObj.optString("pod_type").equals("Refilled")) {

                    var define_price_of_ejuice_IN_DOLLARS: Float? = null
                    var enter_the_number_of_mil_for_jWFR: Float? = null
                    var define_length_of_time_product_time_before_replacing_pod: Float? = null
                    var define_duration_of_time_before_replacing_pod: Float? = null
                    var protocol_for_replacing_coils_in_minutes: Float? = null
                    var define_amount_of_power_used_by_pod: Float? = null
                    var defaultCostFormula1: Float? = null
                    var quitReason: String? = null



                    // Ids 11 to 15 and 17 feed the formulas below and must all be present.
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("11")) {
                            define_price_of_ejuice_IN_DOLLARS =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()

                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("12")) {
                            enter_the_number_of_mil_for_jWFR =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("13")) {
                            define_length_of_time_product_time_before_replacing_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("14")) {
                            define_duration_of_time_before_replacing_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("15")) {
                            protocol_for_replacing_coils_in_minutes =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("16")) {
                            define_amount_of_power_used_by_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("17")) {
                            defaultCostFormula1 =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("20")) {
                            quitReason = jsonArray.optJSONObject(i).optString("answer").toString()
                        }
                    }

                    // Question 17 plays the role question 10 has for prefilled pods: 7/10080 ≈
                    // 0.000694 is stored as 0.00069.
                    pods_not_vaped=_formatPrice(defaultCostFormula1!! / 10080)

                            // Evaluated left to right, so NUWPPW = ((question 15 / WPPW) *
                            // question 17) / 10080. Example: question 14 = 10 and question 12 = 5
                            // give WPPW 2; question 15 = 6 and question 17 = 7 give 21/10080 ≈
                            // 0.0020833.
                            val WPPW=(define_duration_of_time_before_replacing_pod!!/enter_the_number_of_mil_for_jWFR!!)
                            val NUWPPW=(protocol_for_replacing_coils_in_minutes!!/WPPW*defaultCostFormula1/10080)

                            // determine_PW = question 13 / question 17, then summation = question
                            // 11 / determine_PW / 10080: 14 and 7 give 2, and 20 gives 10/10080 ≈
                            // 0.00099206, so final_Summation ≈ 0.0030754, stored as 0.00308.
                            val determine_PW=(define_length_of_time_product_time_before_replacing_pod!!/defaultCostFormula1)
                            val summation=(define_price_of_ejuice_IN_DOLLARS!!/determine_PW/10080)

                            val final_Summation=NUWPPW+summation

                    saved_money=_formatPrice(final_Summation)


                } else if (jsonObj.optString("pod_type").equals("disposables") || jsonObj.optString("pod_type").equals("Disposables")) {
                    var define_price_of_disposables_IN_DOLLARS: Float? = null
                    var define_calories_of_nicotine_intake: Float? = null
                    var define_length_of_time_vaping_product: Float? = null
                    var define_amount_of_power_used_by_pod: Float? = null
                    var quitReason: String? = null




                    // Ids 21 and 24 feed the formulas below and must both be present.
                    for (i in 0 until jsonArray.length()) {
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("21")) {
                            define_price_of_disposables_IN_DOLLARS =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("22")) {
                            define_calories_of_nicotine_intake =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("23")) {
                            define_length_of_time_vaping_product =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("24")) {
                            define_amount_of_power_used_by_pod =
                                jsonArray.optJSONObject(i).optString("answer").toFloat()
                        }
                        if (jsonArray.optJSONObject(i).optString("question_id").equals("25")) {
                            quitReason = jsonArray.optJSONObject(i).optString("answer").toString()
                        }
                    }

                    // Question 24 alone drives pods_not_vaped and also scales the price: question
                    // 21 = 10 and question 24 = 5040 give pods_not_vaped 0.5 and saved_money 5.0.
                    pods_not_vaped=_formatPrice(define_amount_of_power_used_by_pod!! / 10080)

                    val finalSummation = (define_price_of_disposables_IN_DOLLARS!! * define_amount_of_power_used_by_pod / 10080)

                    saved_money=_formatPrice(finalSummation)


                }
            }

        }
}
