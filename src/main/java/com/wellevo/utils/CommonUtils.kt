package com.wellevo.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.FacebookSdk
import com.wellevo.R
import com.wellevo.data.local.AppPreference
import com.wellevo.data.local.PreferenceKeys

import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Helpers shared by the screens and the API response parsers: text checks, the server's dates
 * (UTC, "yyyy-MM-dd HH:mm:ss", quit times without seconds) and their local display forms, error
 * answers, images and a few device checks.
 */
object CommonUtils {

    private const val DATE = "yyyy-MM-dd"
    private const val DATE_MINUTE = "yyyy-MM-dd HH:mm"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"
    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /** The picture ProgressFragment writes for sharing the progress. */
    private const val SHARE_IMAGE = "soacail_sharing.jpg"

    fun isInternetOn(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun isStringNullOrBlank(value: String?): Boolean = value.isNullOrBlank()

    /** True for real text: not null, not blank, and not the "null" that optString gives for JSON null. */
    fun checkString(value: String?): Boolean = !value.isNullOrBlank() && !value.equals("null", true)

    /** A server field as text, "" when it is missing, blank or null. */
    fun isStringDataNullOrBlank(value: String?): String = if (checkString(value)) value!! else ""

    /** A server system id, "0" (no system chosen yet) when it is missing, blank or null. */
    fun isStringDataNullOrBlankSystemID(value: String?): String = if (checkString(value)) value!! else "0"

    fun showMessage(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports a response that is neither 200 nor 403: 401 as an expired session, anything else as
     * a server error, with the message of the error body (else message, else the generic text).
     */
    fun errorResponseHandler(message: String, response: Response<out ResponseBody?>, callback: NetworkResponseCallback<*>) {
        val json = try {
            JSONObject(ServerResponseHandler.getResponseBody(response)!!)
        } catch (e: Exception) {
            null
        }
        val text = when {
            json != null -> ServerResponseHandler.checkJsonErrorBody(json)
            checkString(message) -> message
            else -> AppConstants.SOME_ERROR_OCCURRED
        }
        if (response.code() == 401) callback.onSessionExpire(text) else callback.onServerError(text)
    }

    /** The text with its first letter in upper case; "" for a missing or null value. */
    fun firstLetterCapital(value: String?): String =
        isStringDataNullOrBlank(value).replaceFirstChar { it.uppercaseChar() }

    // ---- dates ----

    private fun format(pattern: String, zone: TimeZone = TimeZone.getDefault()) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }

    /** Reads the start of value with pattern (a time may lack its seconds); null when it does not fit. */
    private fun parse(value: String?, pattern: String, zone: TimeZone = TimeZone.getDefault()): Date? =
        try {
            format(pattern, zone).parse(value!!.trim())
        } catch (e: Exception) {
            if (pattern.endsWith(":ss")) parse(value, pattern.removeSuffix(":ss"), zone) else null
        }

    /** The pattern of a server date-time: with seconds when it has them. */
    private fun dateTimePattern(value: String?) = if ((value ?: "").count { it == ':' } >= 2) DATE_TIME else DATE_MINUTE

    /** Now, in local time, as "yyyy-MM-dd HH:mm:ss". */
    fun getCurrentDate(): String = format(DATE_TIME).format(Date())

    /** A local "yyyy-MM-dd HH:mm:ss" as shown beside comments and replies. */
    fun getCurrentDate(date: String): String = getDateInFormat(DATE_TIME, "dd MMM, yyyy hh:mm a", date)

    /** Now, in local time, as "HH:mm:ss". */
    fun getCurrentTime(): String = format("HH:mm:ss").format(Date())

    /** Today, as "yyyy-MM-dd". */
    val onlyCurrentDate: String
        get() = format(DATE).format(Date())

    /** Now in UTC, as "yyyy-MM-dd HH:mm:ss". */
    fun localToGMT(): String = format(DATE_TIME, UTC).format(Date())

    /** A local date read with pattern, as the server's UTC "yyyy-MM-dd HH:mm:ss"; "" if unreadable. */
    fun localToUTC(pattern: String, date: String): String =
        parse(date, pattern)?.let { format(DATE_TIME, UTC).format(it) } ?: ""

    /**
     * A server UTC date-time ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm") in local time, in the
     * same pattern; null when it cannot be read.
     */
    fun convertUTCToLocal(date: String?): String? {
        val pattern = dateTimePattern(date)
        return parse(date, pattern, UTC)?.let { format(pattern).format(it) }
    }

    /** A server UTC date-time in local time as "yyyy-MM-dd HH:mm:ss", for reformatting with AM/PM. */
    fun convertUTCToLocalAMPM(date: String?): String? =
        parse(date, dateTimePattern(date), UTC)?.let { format(DATE_TIME).format(it) }

    /** A UTC time (after a date, read with inPattern) as local time in outPattern, upper case. */
    fun convertUTCToLocalTimeOnly(inPattern: String, outPattern: String, date: String): String =
        parse(date, inPattern, UTC)?.let { format(outPattern).format(it).uppercase(Locale.US) } ?: ""

    /** A local time (after a date, read with inPattern) as UTC time in outPattern. */
    fun localToUTCTimeOnly(inPattern: String, outPattern: String, date: String): String =
        parse(date, inPattern)?.let { format(outPattern, UTC).format(it) } ?: ""

    /** "H:m" (seconds ignored) as "hh:mm a", e.g. "14:5" gives "02:05 PM". */
    fun convertTimeAMPM(time: String?): String =
        parse(time, "H:m")?.let { format("hh:mm a").format(it) } ?: isStringDataNullOrBlank(time)

    /** date read with inPattern, written with outPattern; the date itself when it cannot be read. */
    fun getDateInFormat(inPattern: String, outPattern: String, date: String?): String =
        parse(date, inPattern)?.let { format(outPattern).format(it) } ?: isStringDataNullOrBlank(date)

    fun convertDateFormat(date: String?, inPattern: String, outPattern: String): String =
        getDateInFormat(inPattern, outPattern, date)

    /** Whole years from first to last, both "yyyy-MM-dd": an age. */
    fun getDiffYears(first: String, last: String): Int {
        val from = Calendar.getInstance().apply { time = parse(first, DATE) ?: return 0 }
        val to = Calendar.getInstance().apply { time = parse(last, DATE) ?: return 0 }
        var years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR)
        if (to.get(Calendar.MONTH) < from.get(Calendar.MONTH) ||
            (to.get(Calendar.MONTH) == from.get(Calendar.MONTH) &&
                    to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))
        ) years--
        return years
    }

    /**
     * The time since a local "yyyy-MM-dd HH:mm:ss" as days, hours and minutes joined by "T", e.g.
     * "2T3T15"; "0T0T0" for a time still to come, "" when the date cannot be read.
     */
    fun timeAgo(date: String, context: Context): String {
        val since = parse(date, DATE_TIME) ?: return ""
        val minutes = maxOf(0L, (System.currentTimeMillis() - since.time) / 60000)
        return "${minutes / 1440}T${minutes / 60 % 24}T${minutes % 60}"
    }

    // ---- numbers ----

    /** A counter value with two decimals, e.g. 153.7502 gives "153.75". */
    fun roundOffValue(value: Number): String? = String.format(Locale.US, "%.2f", value.toDouble())

    /** A total rounded to two decimals for the total dialogs. */
    fun _formatPrice(price: Float): Float? = roundOffValue(price)?.toFloat()

    /** 1 to 9 with a leading zero ("07"); other numbers unchanged. */
    fun prependZero(number: Int): String = if (number in 1..9) "0$number" else number.toString()

    /** The share of a goal saved so far, in whole percent, at most 100. */
    fun getSaveMoneyPercentage(totalSaved: Double, needSave: Double): Int =
        if (needSave <= 0) 100 else minOf(100.0, totalSaved * 100 / needSave).toInt()

    /**
     * The pods a goal's amount stands for: the pods not vaped per unit of money saved so far
     * (both totals as the progress screen stored them), times the amount.
     */
    fun getUserPods(needSave: Double): String {
        val pods = AppPreference.getValue(PreferenceKeys.PODS_NOT_VAPED)?.toDoubleOrNull() ?: 0.0
        val money = AppPreference.getValue(PreferenceKeys.MONEY_SAVED)?.toDoubleOrNull() ?: 0.0
        return roundOffValue(if (money > 0) needSave * pods / money else 0.0)!!
    }

    /**
     * When a goal is (or will be) reached: the quit time plus the minutes that saving
     * moneyPerMinute takes to reach needSave, as "yyyy-MM-dd HH:mm:ss"; "" when nothing is saved.
     */
    fun getAchievedDate(moneyPerMinute: Double, quitDateTime: String, needSave: Double, achieved: Boolean): String {
        val quit = parse(quitDateTime, DATE_MINUTE)
        if (quit == null || moneyPerMinute <= 0) return ""
        val minutes = Math.ceil(needSave / moneyPerMinute).toLong()
        return format(DATE_TIME).format(Date(quit.time + minutes * 60000))
    }

    // ---- text checks ----

    fun isEmailValid(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A password is strong enough with at least six characters. */
    fun validatePassword(password: String?): Boolean = (password?.length ?: 0) >= 6

    /** The text sent with a report of a post. */
    fun getReportText(title: String, description: String): String = "Title: $title\nDescription: $description"

    // ---- images, views and screens ----

    /** A user's picture, round, with the default avatar while loading or when missing. */
    fun showProfile(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).thumbnail(0.5f)
            .apply(RequestOptions().placeholder(R.mipmap.ic_user_icon).dontAnimate())
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
            .apply(RequestOptions.circleCropTransform()).into(imageView)
    }

    /** A trophy or badge picture. */
    fun addImages(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView)
    }

    /** Blurs a text, as locked health milestones show it. */
    fun applyBlurMaskFilter(textView: TextView, style: BlurMaskFilter.Blur) {
        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        textView.paint.maskFilter = BlurMaskFilter(textView.textSize / 3, style)
    }

    /** Opens target as the only screen left, closing activity and all below it. */
    fun clearAllActivity(activity: Activity, target: Class<*>) {
        activity.startActivity(
            Intent(activity, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    /** Explains that a permission was refused for good and offers the app's settings page. */
    fun showInstructionPopup(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.permission_instruction)
            .setPositiveButton(R.string.settings) { _, _ ->
                activity.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The file path behind a picked image's content URI, else the URI's own path. */
    fun getRealPathFromURI(context: Context, uri: Uri): String {
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            if (column >= 0 && cursor.moveToFirst()) cursor.getString(column)?.let { return it }
        }
        return uri.path ?: ""
    }

    /** Deletes the picture written for sharing the progress. */
    fun removeFile() {
        File(Environment.getExternalStorageDirectory(), SHARE_IMAGE).delete()
    }

    fun isFacebookAppInstalled(): Boolean = isAppInstalled("com.facebook.katana")

    fun isTwitterAppInstalled(): Boolean = isAppInstalled("com.twitter.android")

    private fun isAppInstalled(packageName: String): Boolean = try {
        FacebookSdk.getApplicationContext().packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}
