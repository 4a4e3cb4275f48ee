/*
 * Holds the views of one notification row, looked up once per inflated view. userIV and mainLayout
 * are typed non-null, so the adapter uses them directly. The other views are nullable and are
 * reached with safe calls.
 */
package com.wellevo.ui.notification.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val messageTV: TextView? = view.findViewById(R.id.messageTV)
    val userIV: ImageView = view.findViewById(R.id.userIV)

    val timeTV: TextView? = view.findViewById(R.id.timeTV)
    val mainLayout: LinearLayout = view.findViewById(R.id.mainLayout)
    val fullName: TextView? = view.findViewById(R.id.full_name)
    val topLL: LinearLayout? = view.findViewById(R.id.topLL)
}
