/*
 * Binds a list of child comments into comment_row rows for a RecyclerView. Each bind fills the
 * name, unescaped comment text, time, like count, like icon, avatar and pro badge. It also wires
 * like taps and long presses to the listener registered through setOntemClickListener. The adapter
 * keeps no copy of the list and reads the one it was given directly.
 */
package com.wellevo.ui.communitydetailcomment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.communitydetail.model.ChildCommentDetailBean
import com.wellevo.utils.CommonUtils

import org.apache.commons.lang3.StringEscapeUtils

class ChildCommentAdapter(
    val context: Context,
    val items: ArrayList<ChildCommentDetailBean>
    ) : RecyclerView.Adapter<ViewHolders>() {

    private var customClickListener: OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val itemView = LayoutInflater.from(context).inflate(R.layout.comment_row, parent, false)
        return ViewHolders(itemView)
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * Each bind sets new click listeners, replacing those left on the holder from the row it
     * showed before.
     */
    override fun onBindViewHolder(parent: ViewHolders, position: Int) {
        parent.commenterNameTV?.text = items!![position].getUserName()
        // unescapeJava turns Java escape sequences in the comment into real characters; for
        // example, a backslash followed by n becomes a newline.
        parent.descriptionTV?.text = StringEscapeUtils.unescapeJava(items!![position].getComment())
        parent.commentTimeTV?.text = items!![position].getCreated_at()
        parent.likeTV?.text = items!![position].getTotalLikeCount()
        // The comment counter from the shared row layout is hidden for every child comment.
        parent.commentTV?.visibility = View.GONE
        // Only the exact string "1" shows the active icon; any other value, such as "true" or "0",
        // shows the inactive one.
        if (items!![position].isLiked().equals("1", ignoreCase = false)) {
            parent.likeIV?.setImageResource(R.mipmap.ic_like_active)
        } else {
            parent.likeIV?.setImageResource(R.mipmap.ic_like_deactive)
        }
        // setOntemClickListener must have been called before any tap or long press, or the !! on
        // the listener throws.
        parent.likeIV.setOnClickListener(View.OnClickListener {
            customClickListener!!.clickLikeButton(items!!.get(position), position)
        })
        parent.cardView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                customClickListener!!.onLongPress(items!!.get(position))
                return true
            }
        })
        // The avatar is loaded only when checkString accepts the image URL; otherwise the
        // placeholder is shown.
        if (CommonUtils.checkString(items!![position].getUserImage())) {
            CommonUtils.showProfile(context, items!![position].getUserImage(), parent.commentUserIV)
        } else {
            CommonUtils.showProfile(context, null, parent.commentUserIV)
        }
        // isProUser must be non-null here; the badge is shown only when it is true.
        if (items!![position].isProUser()!!) {
            parent.txtPro.visibility = View.VISIBLE
        } else {
            parent.txtPro.visibility = View.GONE
        }
    }

    interface OnItemClickListener {
        fun onItemClicked(itemm: ChildCommentDetailBean)
        fun clickLikeButton(itemm: ChildCommentDetailBean, position: Int)
        fun onLongPress(itemm: ChildCommentDetailBean)
    }

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }
}
