/*
 * Holds the views of one comment row, looked up once when the holder is built so each bind in
 * ChildCommentAdapter reuses them instead of searching again. The inflated row layout must contain
 * every id read here.
 */
package com.wellevo.ui.communitydetailcomment.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class ViewHolders(view: View) : RecyclerView.ViewHolder(view) {
    val commenterNameTV: TextView
    val commentTimeTV: TextView
    val descriptionTV: TextView
    val likeTV: TextView
    val likeIV: ImageView
    val commentTV: TextView
    val commentUserIV: ImageView
    val cardView: LinearLayout
    val txtPro: TextView

    init {
        commenterNameTV = view.findViewById<TextView>(R.id.commenterNameTV)
        // The description field uses the view with id descriptionTXT, not a TV-suffixed id like
        // its neighbours.
        descriptionTV = view.findViewById<TextView>(R.id.descriptionTXT)
        likeTV = view.findViewById<TextView>(R.id.likeTV)
        likeIV = view.findViewById<ImageView>(R.id.likeIV)
        commentTimeTV = view.findViewById<TextView>(R.id.commentTimeTV)
        // commentTV is still looked up, although the adapter hides it on each bind.
        commentTV = view.findViewById<TextView>(R.id.commentTV)
        commentUserIV = view.findViewById<ImageView>(R.id.commentUserIV)
        cardView = view.findViewById<LinearLayout>(R.id.cardView)
        txtPro = view.findViewById<TextView>(R.id.txtPro)
    }
}
