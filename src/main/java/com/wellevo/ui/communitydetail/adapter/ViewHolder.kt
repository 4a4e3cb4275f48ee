/*
 * Holds the child views of one comment_row, found once through Kotlin synthetic view accessors.
 * CommentAdapter can then fill recycled rows without searching the layout on every bind.
 */
package com.wellevo.ui.communitydetail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.comment_row.view.*

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val commenterNameTV = view.commenterNameTV
    val commentTimeTV = view.commentTimeTV
    val descriptionTV = view.descriptionTXT
    val likeTV = view.likeTV
    val commentTV = view.commentTV
    val commentUserIV = view.commentUserIV
    val likeIV = view.likeIV
    val cardView = view.cardView
    var txtPro = view.txtPro
}
