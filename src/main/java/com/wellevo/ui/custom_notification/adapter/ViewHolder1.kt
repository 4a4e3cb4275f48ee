/*
 * Holds the single day label view that DaysSelectionAdapter binds and styles for each row.
 */
package com.wellevo.ui.custom_notification.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R

class ViewHolder1(view: View) : RecyclerView.ViewHolder(view) {
    val dayText = view.findViewById<TextView>(R.id.dayText)

}
