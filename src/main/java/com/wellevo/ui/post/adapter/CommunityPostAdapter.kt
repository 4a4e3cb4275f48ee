/*
 * Binds community post rows in a RecyclerView and lets the list be narrowed by a text query. Each
 * bound row forwards taps, long presses, like taps and menu taps to one OnItemClickListener, which
 * the host registers through setOntemClickListener. The filter searches the list given at
 * construction, kept in tempList. It publishes its result by replacing items and calling
 * notifyDataSetChanged, so item counts and binding follow the latest filter result.
 */
package com.wellevo.ui.post.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.CommonUtils

import org.apache.commons.lang3.StringEscapeUtils

class CommunityPostAdapter(
    val context: Context,
    var items: ArrayList<PostListBean>,
    var postCondition: Boolean
) : RecyclerView.Adapter<ViHolder2>(), Filterable {
    // Unfiltered list that the filter searches through
    private var tempList: ArrayList<PostListBean>? = null;
    /**
     * Every handler set here reads customClickListener with !!, so a listener must be registered
     * before a row is tapped, or a NullPointerException is thrown. Handlers capture the position
     * given at bind time.
     */
    override fun onBindViewHolder(holder: ViHolder2, position: Int) {
        // unescapeJava turns Java escape sequences stored in the text, such as a backslash
        // followed by n, into the real characters.
        holder.titleTV?.text = StringEscapeUtils.unescapeJava(items[position].title)
        holder.descriptionTV?.text =
            StringEscapeUtils.unescapeJava(items[position].description)
        holder.mainlayout.setOnLongClickListener {
            customClickListener!!.onLongPress(items[position])
            true
        }

        holder.timeTV.text = items[position].created_at
        // Counts are strings parsed to Int only to pick the label. "3" gives "3 " plus likes_text,
        // while "1" or "0" gives the singular like_text. A non-numeric count throws.
        if (items[position].likeCount!!.toInt() > 1) {
            holder.likeTV.text =
                items[position].likeCount + " " + context.resources.getString(R.string.likes_text)
        } else {
            holder.likeTV.text =
                items[position].likeCount + " " + context.resources.getString(R.string.like_text)
        }
        if (items[position].commentCount!!.toInt() > 1) {
            holder.commentTV.text =
                items[position].commentCount + " " + context.resources.getString(R.string.comments_text)
        } else {
            holder.commentTV.text =
                items[position].commentCount + " " + context.resources.getString(R.string.comment_text)
        }
        holder.iv_menu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                customClickListener!!.openMenu(items[position], position, holder.iv_menu)
            }
        })

        // The trophy image is shown only when CommonUtils.checkString accepts the value. Otherwise
        // the view is set to GONE, so it takes no space in the row.
        if (CommonUtils.checkString(items[position].trophyImage)) {
            holder.awordIV.visibility = View.VISIBLE
            CommonUtils.addImages(context, items[position].trophyImage, holder.awordIV)
        } else {
            holder.awordIV.visibility = View.GONE
        }
        // isLike is a string flag, and only the exact value "1" shows the active like icon.
        if (items[position].isLike.equals("1")) {
            holder.likeIV.setImageResource(R.mipmap.ic_like_active)
        } else {
            holder.likeIV.setImageResource(R.mipmap.ic_like_deactive)
        }

        holder.likeIV.setOnClickListener { customClickListener!!.clickLikeButton(items[position], position) }
        holder.mainlayout.setOnClickListener { customClickListener!!.onItemClicked(items[position]) }
        holder.mainlayout.setOnClickListener { customClickListener!!.onItemClicked(items[position]) }
    }

     interface OnItemClickListener {
        fun onItemClicked(bean: PostListBean)
        fun onLongPress(bean: PostListBean)
        fun clickLikeButton(postListBean: PostListBean, position: Int)
        fun openMenu(bean: PostListBean, position: Int, view: View)
        fun clickDeleteButton(postListBean: PostListBean, position: Int)
    }

    private var customClickListener: OnItemClickListener? = null
    /**
     * Replaces any earlier listener, since one listener is held for all rows.
     */
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }

    /**
     * tempList holds a reference to the list passed in, not a copy. It stays the full source for
     * filtering even after items is replaced by a filter result.
     */
    init {
        tempList = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViHolder2 {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.community_post_row, parent, false)
        return ViHolder2(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // Matching ignores case by lowering both the query and the fields. For example,
                // the query "Yoga" matches a post titled "Morning yoga".
                val strSearch = charSequence.toString().toLowerCase()
                var result = tempList!!
                if (strSearch.isEmpty()) {
                    result = tempList!!
                } else {
                    val filteredList = ArrayList<PostListBean>()
                    for (item in tempList!!) {
                        // A post is kept if its title or its description contains the query. A
                        // null title or description throws here.
                        if (item.title!!.toLowerCase()
                                .contains(strSearch) || item.description!!.toLowerCase()
                                .contains(strSearch)
                        ) {
                            filteredList.add(item)
                        }
                    }
                    result = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                try {
                    // The cast is unchecked. If it fails, the error is printed and items keeps its
                    // previous value.
                    items = filterResults.values as ArrayList<PostListBean>
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
