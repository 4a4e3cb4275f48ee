/*
 * Shows day options as tappable TextViews in a RecyclerView and styles each one from its bean's
 * selected flag. A selected day gets the active background and white text, and any other day gets
 * the inactive background and dark text. A tap hands the bean, its position and the TextView to
 * the listener, which must be registered first. The adapter never flips selected itself, so a row
 * keeps its look until the listener changes it or the row is rebound.
 */
package com.wellevo.ui.custom_notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.custom_notification.model.DaysBean

class DaysSelectionAdapter(
    val context: Context, val items: ArrayList<DaysBean>
) : RecyclerView.Adapter<ViewHolder1>() {
    private var customClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(day: DaysBean, position: Int, view: TextView)
    }


    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        val v: View = LayoutInflater.from(context)
            .inflate(R.layout.custom_days_selection, parent, false)
        return ViewHolder1(v)
    }

    override fun onBindViewHolder(parent: ViewHolder1, position: Int) {
        val daypostition = items[position]
        parent.dayText.setOnClickListener {
            customClickListener!!.onItemClicked(daypostition, position, parent.dayText)
        }
        parent.dayText?.text = daypostition.title
        // selected must be non-null for every bean, or binding throws.
        if (daypostition.selected!!) {
            parent.dayText.setBackgroundResource(R.drawable.active_day)
            parent.dayText.setTextColor(context.resources.getColor(R.color.white))
        } else {
            parent.dayText.setBackgroundResource(R.drawable.deactive_day)
            parent.dayText.setTextColor(context.resources.getColor(R.color.dark_black))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
