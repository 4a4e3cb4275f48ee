/*
 * Binds a list of PostCommentBean comments into RecyclerView rows built from comment_row. Like
 * taps, row taps and long presses are forwarded to a listener registered through
 * setOntemClickListener. Each bind fills in the name, the unescaped comment text, the time, the
 * like count, a reply count with a singular or plural label, the like icon, the profile image and
 * the pro badge, and it sets the row's bottom margin. The listener must be set before the user
 * interacts, because every click handler dereferences it with !!.
 */
package com.wellevo.ui.communitydetail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.communitydetail.model.PostCommentBean
import com.wellevo.utils.CommonUtils
import org.apache.commons.lang3.StringEscapeUtils

class CommentAdapter(val context: Context, val items: ArrayList<PostCommentBean>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolder>() {

    private var customClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun clickLikeButton(item: PostCommentBean, position: Int)
        fun onLongPress(item: PostCommentBean)
        fun onItemClicked(item: PostCommentBean)
    }

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.comment_row, parent, false

            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cardView = holder.cardView

        val layoutParams = cardView.layoutParams
        val marginLayoutParams = layoutParams as RecyclerView.LayoutParams

        holder.commenterNameTV?.text = items[position].userName
        // Java-style escape sequences in the comment, such as \n, are turned back into real
        // characters before display.
        holder.descriptionTV?.text = StringEscapeUtils.unescapeJava(items[position].comment)
        holder.commentTimeTV?.text = items[position].created_at
        holder.likeTV?.text = items[position].totalLikeCount

        // Only the exact strings "0" and "1" take the singular label, as in "1 " plus
        // comment_text. A value such as "5" takes comments_text.
        if (items[position].childCommentCount.equals("0") || items[position].childCommentCount.equals("1")) {
            holder.commentTV?.text =
                items[position].childCommentCount + " " + context.resources.getString(R.string.comment_text)
        } else holder.commentTV?.text =
            items[position].childCommentCount + " " + context.resources.getString(R.string.comments_text)

        // Extra bottom margin below the last comment
        if (items.size - 1 == position) {
            marginLayoutParams.setMargins(0, 0, 0, 40)

            holder.cardView.layoutParams = marginLayoutParams
        } else {
            // Rows are recycled, so the margin is reset to zero here. Without this, a view reused
            // from the last position would keep its 40 bottom margin.
            marginLayoutParams.setMargins(0, 0, 0, 0)

            holder.cardView.layoutParams = marginLayoutParams
        }

        if (items[position].isLiked.equals("1")) {
            holder.likeIV?.setImageResource(R.mipmap.ic_like_active)
        } else holder.likeIV?.setImageResource(R.mipmap.ic_like_deactive)


        // The listeners are set again on every bind so that each one reports the item and position
        // this row currently shows.
        holder.likeIV.setOnClickListener { customClickListener!!.clickLikeButton(items[position], position) }


        holder.cardView.setOnClickListener {
            customClickListener!!.onItemClicked(items[position])
        }

        holder.cardView.setOnLongClickListener {
            customClickListener!!.onLongPress(items[position])
            true
        }

        // When checkString rejects the image value, showProfile is given null instead of the
        // stored value.
        if (CommonUtils.checkString(items[position].userImage)) {
            CommonUtils.showProfile(context, items[position].userImage, holder.commentUserIV)
        } else {
            CommonUtils.showProfile(context, null, holder.commentUserIV)
        }

        // isProUSer is nullable, and a null value makes this line throw, so every bean must have
        // it set.
        if (items[position].isProUSer!!) {
            holder.txtPro.visibility = View.VISIBLE
        } else {
            holder.txtPro.visibility = View.GONE
        }


    }
}
