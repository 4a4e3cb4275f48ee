/*
 * Keeps the views of one list row, each looked up once by id from itemView when the holder is
 * built, so that binding code can fill and wire up a recycled row without searching the layout
 * again.
 */
package com.wellevo.ui.communityforum.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class ViHolder(view: View) : RecyclerView.ViewHolder(view)  {
    /**
     * findViewById returns null when the inflated layout has no view with that id, so each of
     * these properties holds null in that case instead of failing here.
     */
    val titleTV = itemView.findViewById<TextView>(R.id.titleTV)
    val descriptionTV = itemView.findViewById<TextView>(R.id.descriptionTV)
    val userIV = itemView.findViewById<ImageView>(R.id.userIV)
    val userNameTV = itemView.findViewById<TextView>(R.id.userNameTV)
    val userRl = itemView.findViewById<RelativeLayout>(R.id.userRL)
    val timeTV = itemView.findViewById<TextView>(R.id.timeTV)
    val cardView = itemView.findViewById<CardView>(R.id.cardView)
    val likeTV = itemView.findViewById<TextView>(R.id.likeTV)
    val commentTV = itemView.findViewById<TextView>(R.id.commentTV)
    val deleteIV = itemView.findViewById<ImageView>(R.id.deleteIV)
    val likeIV = itemView.findViewById<ImageView>(R.id.likeIV)
    val awordIV = itemView.findViewById<ImageView>(R.id.awordIV)
    val mainlayout = itemView.findViewById<LinearLayout>(R.id.mainlayout)
    /**
     * A nested list inside the row, found under the generic id recyclerView.
     */
    val tagRecyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    val txt_just_quit = itemView.findViewById<TextView>(R.id.txt_just_quit)
    val txtPro = itemView.findViewById<TextView>(R.id.txtPro)
    val nameLayout = itemView.findViewById<LinearLayout>(R.id.nameLayout)
}
