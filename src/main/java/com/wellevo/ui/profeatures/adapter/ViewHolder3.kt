/*
 * Looks up the row's child views once per inflated row, so the adapter can bind them without
 * calling findViewById again on each bind. It also has two calls that switch the row background
 * between light gray and transparent.
 */
package com.wellevo.ui.profeatures.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R

class ViewHolder3 (view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val titleTV: TextView = view.findViewById(R.id.titleTV)
    val subTitle: TextView = view.findViewById(R.id.subTitleTv)
    val descriptionTV: TextView = view.findViewById(R.id.descriptionTV)
    val last_craving: TextView = view.findViewById(R.id.last_craving)
    val cardView: CardView = view.findViewById(R.id.cardView)
    val mainView: LinearLayout = view.findViewById(R.id.mainView)
    /**
     * This property shadows the constructor parameter; it is the view_layout child that the
     * adapter hides on the last row.
     */
    val view: View = view.findViewById(R.id.view_layout)

    fun onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    fun onItemClear() {
        // Color 0 is fully transparent, so this removes the gray set by onItemSelected.
        itemView.setBackgroundColor(0);
    }
}
