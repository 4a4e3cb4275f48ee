/*
 * Runs a repeating timer that starts 1 s after each start command and then fires every 4 s. On
 * each tick it reads the saved login time string from a private preferences file and parses it
 * together with the current time using one pattern. It then broadcasts the elapsed days, hours,
 * minutes and seconds as string extras under resource-string keys with a custom action. The single
 * Handler is the shared state: each start clears its pending callbacks so only one loop runs, and
 * onDestroy clears them to end the loop.
 */
package com.welvotro.servicebackground

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.IBinder
import com.wellevo.R
import com.wellevo.utils.AppConstants
import java.text.SimpleDateFormat
import java.util.Date

class MyService : Service() {

    private var rememberPref: SharedPreferences? = null
    private var rememberPrefEditor: SharedPreferences.Editor? = null
    var context: Context = this;
    private val sharedPrefFile  = AppConstants.DATE_TIME_PREF
 var diffrenceData:String?=null;
    private val handler = Handler()
    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Cancels the loop from any earlier start so repeated starts do not stack runnables.
        handler.removeCallbacksAndMessages(null)

        val timeInMilliseconds = (1000 * 4).toLong()

        handler.postDelayed(object : Runnable {
            override fun run() {

              // The stored login time must use this same pattern. Times resolve to whole seconds.
              val df= SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val currentTime=df.format(Date())
                try {

                    val prefs = getSharedPreferences(sharedPrefFile, MODE_PRIVATE)
                    // If the key is missing, the default value is parsed instead. Text that does
                    // not match the pattern throws ParseException, which is caught below, and that
                    // tick sends no broadcast.
                    val startDate=prefs.getString(AppConstants.LOGIN_DATE_TIME,AppConstants.DEFAULT_VAL)

                   System.out.println(" LOGIN_DATE_TIME is  " + startDate)
                    calculateDifference(
                        df.parse(startDate),
                        df.parse(currentTime)
                    )
                } catch (e: java.text.ParseException) {
                    e.printStackTrace()
                }


                // This sits outside the try, so the loop keeps running every 4 s even when parsing
                // fails.
                handler.postDelayed(this, timeInMilliseconds);

            }
        }, 1000L)

        return Service.START_STICKY

    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Splits the millisecond gap into units by successive division and remainder. Example:
     * 93,784,000 ms gives 1 day, leaving 7,384,000, then 2 hours, leaving 184,000, then 3 minutes,
     * leaving 4,000, then 4 seconds. Integer division truncates toward zero, so a start later than
     * the end gives zero or negative parts.
     */
    fun calculateDifference(startDate: java.util.Date, endDate: java.util.Date) {

        //milliseconds
        var different = endDate.time - startDate.time

        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different %= daysInMilli

        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli

        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli

        val elapsedSeconds = different / secondsInMilli

        // The intent names no component, so any receiver registered for this action gets the four
        // values.
        val intent = Intent()
        intent.putExtra(context.getString(R.string.day), elapsedDays.toString())
        intent.putExtra(context.getString(R.string.hour), elapsedHours.toString())
        intent.putExtra(context.getString(R.string.minute), elapsedMinutes.toString())
        intent.putExtra(context.getString(R.string.second), elapsedSeconds.toString())
        intent.action = "com.codiant.CUSTOM_INTENT"
        sendBroadcast(intent);

    }

}
