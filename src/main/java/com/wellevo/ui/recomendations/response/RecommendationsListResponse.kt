/*
 * Fetches one page of brand recommendations from the server and turns the JSON reply into a new
 * RecommendationsListResponse, which is delivered through a NetworkResponseCallback.
 * doNetworkRequest picks an API client with or without the stored access token, then enqueues
 * getProductListAPI for the requested page; both branches hand the Retrofit reply to
 * parseResponse. parseResponse reads paging fields and a nested array of brands, each holding a
 * banner array of products, into RecommendationsListBean and RecommendationsImageBean objects. The
 * callback kept in mNetworkResponseCallback is shared by the request and the asynchronous parse,
 * so doNetworkRequest must run before any reply is handled.
 */
package com.wellevo.ui.recomendations.response

import com.miverio.data.model.base.BaseModel
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys
import com.wellevo.data.remote.ApiFactory
import com.wellevo.data.remote.ApiInterface
import com.wellevo.ui.recomendations.model.RecommendationsImageBean
import com.wellevo.ui.recomendations.model.RecommendationsListBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.DialogUtils
import com.wellevo.utils.Logger
import com.wellevo.utils.NetworkResponseCallback
import com.wellevo.utils.ServerParsingConstants
import com.wellevo.utils.ServerResponseHandler

import java.util.ArrayList
import java.util.HashMap

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//Model class for Product Response
class RecommendationsListResponse : BaseModel<String, String>() {

    /**
     * Paging values are kept as the strings parseResponse copies out of the reply; being lateinit,
     * reading one before it is assigned throws.
     */
    lateinit var currentPage: String
    lateinit var from: String
    lateinit var lastPage: String
    lateinit var nextPageUrl: String
    lateinit var path: String
    lateinit var perPage: String
    lateinit var prePageUrl: String
    lateinit var to: String
    lateinit var total: String

    /**
     * Set by doNetworkRequest and read later on the Retrofit callback; most uses force-unwrap it,
     * so a reply handled before a request was made would throw.
     */
    private var mNetworkResponseCallback: NetworkResponseCallback<Any>? = null

    /**
     * The JvmName annotations give Java callers getRecommendationArrayList and
     * setRecommendationArrayList instead of the default accessor names.
     */
    @get:JvmName("getRecommendationArrayList")
    @set:JvmName("setRecommendationArrayList")
    var recommendationList = ArrayList<RecommendationsListBean>()

    /**
     * If requestParam has no "page" key, toString() on the null lookup sends the literal text
     * "null" as the page.
     */
    override fun doNetworkRequest(
        requestParam: HashMap<String, String>, appPreference: AppPreference,
        networkResponseCallback: NetworkResponseCallback<Any>
    ) {
        mNetworkResponseCallback = networkResponseCallback
        // A null or blank token chooses the client without headers; otherwise the token is read
        // again and passed to getClientWithToken, and both branches then behave the same.
        if (CommonUtils.isStringNullOrBlank(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN))) {
            ApiFactory.getClientWithoutHeader().create(ApiInterface::class.java)
                .getProductListAPI(
                    requestParam["page"].toString()
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Logger.v("onResponse", "Response Code :" + response.code())
                        parseResponse(response)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // The Throwable is dropped, so a timeout and a lost connection reach the
                        // caller as the same generic error constant.
                        mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                    }
                })
        } else {
            ApiFactory.getClientWithToken(AppPreference.getValue(PreferenceKeys.ACCESS_TOKEN)!!)
                .create(ApiInterface::class.java)
                .getProductListAPI(
                    requestParam["page"].toString()
                ).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        Logger.v("onResponse", "Response Code :" + response.code())
                        parseResponse(response)
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        mNetworkResponseCallback!!.onFailure(AppConstants.SOME_ERROR_OCCURRED)
                    }
                })
        }
    }

    //response parse
    private fun parseResponse(response: Response<ResponseBody>) {
        try {
            // Only HTTP 200 is parsed here; another 2xx code such as 201 passes isSuccessful but
            // still goes to the else branch and errorResponseHandler.
            if (response.isSuccessful && response.code() == 200) {
                val result = ServerResponseHandler.getResponseBody(response)!!
                val jsonObject = JSONObject(result)

                // The success flag is compared ignoring case, so "true" and "TRUE" both match; a
                // value that is neither true nor false leads to no callback at all.
                if (jsonObject.optString(AppConstants.SUCCESS).equals(AppConstants.TRUE, true)) {
                    val recommendationListResponse = RecommendationsListResponse()
                    // The list is replaced rather than cleared, so a repeated request on the same
                    // object does not add brands on top of an earlier page.
                    recommendationList = ArrayList()

                    // optJSONObject yields null when "data" is missing or not an object; the
                    // optString calls below would then throw, and the outer catch reports a
                    // generic failure.
                    val dataObject = jsonObject.optJSONObject(ServerParsingConstants.DATA)

                    // optString gives an empty string for a missing key; each helper result is
                    // force-unwrapped, so a null from it ends in the outer catch.
                    recommendationListResponse.currentPage = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.CURRENT_PAGE))!!
                    recommendationListResponse.from = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.FROM))!!
                    recommendationListResponse.lastPage = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.LAST_PAGE))!!
                    recommendationListResponse.nextPageUrl = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.NEXT_PAGE_URL))!!
                    recommendationListResponse.path = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PATH))!!
                    recommendationListResponse.perPage = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PER_PAGE))!!
                    recommendationListResponse.prePageUrl = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.PRE_PAGE_URL))!!
                    recommendationListResponse.to = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TO))!!
                    recommendationListResponse.total = CommonUtils
                        .isStringDataNullOrBlank(dataObject.optString(ServerParsingConstants.TOTAL))!!

                    // When the nested "data" array is missing, the callback still gets a response
                    // with only the paging fields and an empty list.
                    if (dataObject.has(ServerParsingConstants.DATA)) {
                        // A nested "data" that is present but not an array makes productArray null
                        // and length() throws, which again ends in the outer catch.
                        val productArray = dataObject.optJSONArray(ServerParsingConstants.DATA)

                        // Brands are read in server order; an entry that is not a JSON object
                        // gives null from optJSONObject and fails on its first optString.
                        for (index in 0 until productArray.length()) {
                            val productObject = productArray.optJSONObject(index)

                            val id = CommonUtils
                                .isStringDataNullOrBlank(productObject.optString(ServerParsingConstants.ID))!!
                            val brandName = CommonUtils
                                .isStringDataNullOrBlank(productObject.optString(ServerParsingConstants.BRAND_NAME))!!
                            val brandimageURL = CommonUtils
                                .isStringDataNullOrBlank(productObject.optString(ServerParsingConstants.BRAND_IMAGE_URL))!!

                            // If a brand has no banner array, that brand is skipped.
                            val productBannerList = productObject
                                .optJSONArray(ServerParsingConstants.PRODUCT_BANNER) ?: continue
                            // A brand with an empty banner array is kept with an empty image list;
                            // for example, three banners give three image beans.
                            val productCount = productBannerList.length()
                            val productList = ArrayList<RecommendationsImageBean>()

                            val recommendationsListBean =
                                RecommendationsListBean()
                            // The catch only rethrows, so an error in any banner aborts the whole
                            // parse before this brand is added and the outer catch reports it.
                            try {
                                for (productIndex in 0 until productCount) {
                                    val product = productBannerList.optJSONObject(productIndex)
                                    val imageId = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.ID))!!
                                    val productId = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.BANNER_ID))!!
                                    val productName = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.TITLE))!!
                                    val description = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.DESCRIPTION))!!
                                    val vapingAmount = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.PRICE))!!
                                    val visitURL = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.URL))!!
                                    val discountCode = CommonUtils.isStringDataNullOrBlank(
                                        product
                                            .optString(ServerParsingConstants.DISCOUNT_CODE)
                                    )!!
                                    val image = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.IMAGE))!!
                                    val imageURL = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.IMAGE_URL))!!
                                    val webViewURL = CommonUtils
                                        .isStringDataNullOrBlank(product.optString(ServerParsingConstants.WEB_VIEW_URL))!!


                                    // Every image bean carries its brand's name and image URL as
                                    // well, so a single item can be shown without its parent bean.
                                    val recommendationsImageBean = RecommendationsImageBean()

                                    // The banner's ID goes into id, while BANNER_ID becomes the
                                    // product id; TITLE is stored as the product name and PRICE as
                                    // the vaping amount.
                                    recommendationsImageBean.id = imageId
                                    recommendationsImageBean.setProductId(productId)
                                    recommendationsImageBean.image = image
                                    recommendationsImageBean.setImageUrl(imageURL)
                                    recommendationsImageBean.webUrl = webViewURL

                                    recommendationsImageBean.setProductName(productName)
                                    recommendationsImageBean.brandName = brandName
                                    recommendationsImageBean.brandImageUrl = brandimageURL
                                    recommendationsImageBean.discountCode = discountCode
                                    recommendationsImageBean.setVapingAmount(vapingAmount)
                                    recommendationsImageBean.description = description
                                    recommendationsImageBean.visitURL = visitURL

                                    productList.add(recommendationsImageBean)
                                }

                                // The brand fields are filled only after every banner parsed, so a
                                // brand is never added half built.
                                recommendationsListBean.id = id
                                recommendationsListBean.brandName = brandName
                                recommendationsListBean.brandURL = brandimageURL
                                recommendationsListBean.imageList = productList
                            } catch (e: Exception) {
                                throw e
                            }
                            // Brands whose banner array was missing were skipped by the continue
                            // above, so this list can be shorter than productArray.
                            recommendationList.add(recommendationsListBean)
                        }
                    }
                    // The new response receives the same list object this instance now holds, so
                    // later changes to one show in the other.
                    recommendationListResponse.recommendationList = recommendationList
                    mNetworkResponseCallback!!.onResponse(recommendationListResponse)
                } else if (jsonObject.optString(AppConstants.SUCCESS)
                        .equals(AppConstants.FALSE, true)
                ) {
                    // Errors may arrive as an array; when they do, only its first element is
                    // reported, otherwise the whole reply object goes to checkJsonErrorBody.
                    val errorObject = jsonObject.optJSONArray(AppConstants.ERROR)
                    if (errorObject == null) {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                jsonObject
                            )
                        )
                    } else {
                        mNetworkResponseCallback!!.onServerError(
                            ServerResponseHandler.checkJsonErrorBody(
                                errorObject.optJSONObject(0)
                            )
                        )
                    }
                }
            } else {
                // A 403 is passed on as an app-version notice built from error.message in the
                // body; if "error" is not an object, optJSONObject yields null and the outer catch
                // reports a generic failure instead.
                if (response.code() == 403) {
                    val result = ServerResponseHandler.getResponseBody(response)!!
                    val jsonObject = JSONObject(result)
                    mNetworkResponseCallback!!.onUpdateAppVersion(
                        jsonObject.optJSONObject(AppConstants.ERROR).optString(AppConstants.MESSAGE)
                    )
                } else {
                    // Every other non-200 code is handed to errorResponseHandler with an empty
                    // first argument.
                    CommonUtils.errorResponseHandler("", response, mNetworkResponseCallback!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception during parsing hides the progress dialog, since the caller would
            // otherwise keep waiting on it.
            DialogUtils.hideProgressDialog()
            // The safe call keeps a null callback from throwing again inside the catch.
            mNetworkResponseCallback?.onFailure(AppConstants.SOME_ERROR_OCCURRED)
        }
    }
}
