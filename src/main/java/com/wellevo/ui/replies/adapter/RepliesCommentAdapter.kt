/*
 * Binds a list of RepliesDetailBean comments to RecyclerView rows built from all_comment_row and
 * holds their views in ViewHold. Delete taps go to the listener registered through
 * setOntemClickListener, which must be set before a row's delete icon is tapped.
 */
package com.wellevo.ui.replies.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.replies.model.RepliesDetailBean

import java.util.ArrayList

import org.apache.commons.lang3.StringEscapeUtils

class RepliesCommentAdapter(val context: Context, val items: ArrayList<RepliesDetailBean>) : RecyclerView.Adapter<ViewHold>() {

    private var customClickListener: OnItemClickListener? = null
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHold {
        val v = LayoutInflater.from(context).inflate(R.layout.all_comment_row, parent, false)
        return ViewHold(v)
    }


    override fun onBindViewHolder(holder: ViewHold, position: Int) {

        // unescapeJava turns escape sequences stored in the text, such as a backslash followed by
        // n, into real characters; created_at is shown exactly as given.
        holder.descriptionTV?.text = StringEscapeUtils.unescapeJava(items[position].comment)
        holder.titleTV?.text = StringEscapeUtils.unescapeJava(items[position].title)
        holder.commentTimeTV?.text = items[position].created_at


        // The bean and position passed on are the ones captured when this row was bound.
        holder.deleteIV.setOnClickListener {
            customClickListener!!.clickDeleteButton(items[position],position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    interface OnItemClickListener {
        fun onItemClicked(repliesDetailBean: RepliesDetailBean)
        fun clickDeleteButton(repliesDetailBean: RepliesDetailBean, position: Int)
    }

}
