/*
 * Lists scheduled custom notifications in a RecyclerView. Each row shows the capitalized text and
 * a schedule line built from the stored time, which is converted from UTC to local clock time.
 * When there are scheduled days, the line also shows the first letter of each day. The edit and
 * delete icons report the row's bean and position to the listener set through
 * setOntemClickListener, which must be registered before a row is tapped.
 */
package com.wellevo.ui.custom_notification.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.utils.CommonUtils
import java.util.Date
import java.util.Locale

class CustomNotificationAdapter(
    val context: Context, val items: ArrayList<CustomNotificationListBean>
) : RecyclerView.Adapter<CustomNotificationAdapter.ViewHolders>() {
    private var customClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemEditClicked(customNotificationBean: CustomNotificationListBean, position: Int)
        fun onItemDeleteClicked(customNotificationBean: CustomNotificationListBean, position: Int)
        fun onItemClicked(customNotificationBean: CustomNotificationListBean)
    }

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    class ViewHolders(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val cardView = view.findViewById<CardView>(R.id.cardView)
        val ivEdit = view.findViewById<ImageView>(R.id.ivEdit)
        val ivDelete = view.findViewById<ImageView>(R.id.ivDelete)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val v: View = LayoutInflater.from(context)
            .inflate(R.layout.row_custom_notification, parent, false)
        return ViewHolders(v)
    }

    override fun onBindViewHolder(parent: ViewHolders, position: Int) {

        parent.tvDesc.text = CommonUtils.firstLetterCapital(items[position].noti_text!!)
        // Today's date is prefixed so that the stored time, which must parse as HH:mm:ss, forms
        // the yyyy-MM-dd HH:mm:ss string the conversion call expects. The hh:mm a output pattern
        // keeps only the clock time.
        val date = Date()
        val dateString = DateFormat.format("yyyy-MM-dd", date.time)
        val fullDateString =
            "$dateString ${items[position].schedule_time!!.trim().toString()}"
        val formattedDateString = CommonUtils.convertUTCToLocalTimeOnly(
            "yyyy-MM-dd HH:mm:ss",
            "hh:mm a",
            fullDateString
        )

        if (items[position].schedule_days!!.isNotEmpty()) {
            // Each day name adds its first letter followed by " , ", so "monday,friday" builds "M
            // , F , ". The first trim drops the final space, giving "M , F ,", and the substring
            // below then drops the comma, leaving "M , F ".
            val daysArray = items[position].schedule_days!!.split(",")

            val fullDayString: StringBuilder = StringBuilder()

            for (day in daysArray) {
                fullDayString.append(day[0].uppercaseChar()).append(" , ")
            }
            var fullDay = ""
            if (fullDayString.isNotEmpty()) {
                fullDay = fullDayString.substring(0, fullDayString.length - 1)
            }
            parent.tvDate.text =
                context.resources.getString(R.string.scheduled_every) + " " + fullDay.substring(
                    0,
                    fullDay.length - 1
                ) + " at " + formattedDateString.uppercase(Locale.getDefault())

        } else {
            // With no days, the line leaves out both the day list and the "at" joiner.
            parent.tvDate.text =
                context.resources.getString(R.string.scheduled_every) + " " + formattedDateString.uppercase(Locale.getDefault())

        }

        // The position is the one captured when the row was bound, so callers that change items
        // need to notify the adapter so rows rebind with current positions.
        parent.ivEdit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                customClickListener!!.onItemEditClicked(items[position], position)

            }
        })

        parent.ivDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                customClickListener!!.onItemDeleteClicked(items[position], position)

            }
        })

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
