/*
 * Holds the views of one community_post_row layout, looked up by id once when the holder is
 * created, so CommunityPostAdapter can fill and wire them on each bind.
 */
package com.wellevo.ui.post.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class ViHolder2(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * findViewById gives null for an id missing from the layout. The adapter uses safe calls only
     * on titleTV and descriptionTV.
     */
    val titleTV = view.findViewById<TextView>(R.id.titleTV)
    val descriptionTV = view.findViewById<TextView>(R.id.descriptionTV)
    val timeTV = view.findViewById<TextView>(R.id.timeTV)

    val iv_menu = view.findViewById<ImageView>(R.id.iv_menu)
    val cardView = view.findViewById<CardView>(R.id.cardView)
    val likeTV = view.findViewById<TextView>(R.id.likeTV)
    val commentTV = view.findViewById<TextView>(R.id.commentTV)
    val likeIV = view.findViewById<ImageView>(R.id.likeIV)

    val awordIV = view.findViewById<ImageView>(R.id.awordIV)
    val mainlayout = view.findViewById<LinearLayout>(R.id.mainlayout)


}
