/*
 * Binds forum posts to list rows and lets a text query narrow them. Each bind unescapes the title
 * and description, picks singular or plural like and comment labels, and shows or hides the
 * delete, award, pro and tag views. It also builds a horizontal CommunityTagAdapter from the
 * post's tag JSON. Row taps, long presses and the user, like and delete buttons all go to one
 * OnItemClickListener. The filter searches the full list in tempList and swaps the matches into
 * items, which every bind and the item count read.
 */
package com.wellevo.ui.communityforum.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.communityforum.model.TagListBean
import com.wellevo.ui.post.model.PostListBean
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.ServerParsingConstants
import org.apache.commons.lang3.StringEscapeUtils
import org.json.JSONArray

/**
 * When postCondition is true, rows offer a delete button and hide the author's avatar and name.
 * items holds what is currently shown, and filtering replaces it.
 */
class CommunityAdapter(
    val context: Context,
    var items: ArrayList<PostListBean>,
    var postCondition: Boolean
) : RecyclerView.Adapter<ViHolder>(),Filterable {

    /**
     * Stays null until setOntemClickListener runs, and every handler dereferences it with !!, so
     * an interaction before then throws.
     */
    private var customClickListener: OnItemClickListener? = null


    /**
     * The unfiltered list that the filter searches. The init makes it the same list object as
     * items, so after a filter assigns a result list to items, tempList still holds the
     * constructor's list.
     */
    private var tempList: ArrayList<PostListBean> = ArrayList()
    init { tempList=items}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViHolder {
        val rowItems =
            LayoutInflater.from(context).inflate(R.layout.community_row, parent, false)
        return ViHolder(rowItems)
    }

    override fun onBindViewHolder(holder: ViHolder, position: Int) {
        // unescapeJava turns Java-style escape sequences, such as a backslash followed by n, back
        // into the characters they stand for.
        holder.titleTV?.text =
            StringEscapeUtils.unescapeJava(items[position].title)
        holder.descriptionTV?.text =
            StringEscapeUtils.unescapeJava(items[position].description)

        // Returning true consumes the long press, so the row's ordinary click does not also fire.
        holder.mainlayout.setOnLongClickListener(object: View.OnLongClickListener {
        override fun onLongClick(p0: View?): Boolean {
        customClickListener!!.onLongPress(items[position])
        return true
        }
        })

        holder.timeTV.text = items[position].created_at
        holder.userNameTV.text = items[position].userName + " (" + items[position].totalPost + ")"

        // Counts are strings, and only values above one take the plural label. For example, "0"
        // and "1" use the singular and "3" the plural. toInt throws on a non-numeric count.
        if (items[position].likeCount!!.toInt() > 1) {
            holder.likeTV.text = items[position].likeCount + " " + context.resources.getString(R.string.likes_text)
        } else {
            holder.likeTV.text = items[position].likeCount + " " + context.resources.getString(R.string.like_text)
        }

        if (items[position].commentCount!!.toInt() > 1) {
            holder.commentTV.text =
                items[position].commentCount + " " + context.resources.getString(R.string.comments_text)
        } else {
            holder.commentTV.text =
                items[position].commentCount + " " + context.resources.getString(R.string.comment_text)
        }

        // The delete handler passes the bound position so the receiver can tell which row to
        // remove.
        if (postCondition) {
            holder.deleteIV.visibility = View.VISIBLE
            holder.userIV.visibility = View.GONE
            holder.userNameTV.visibility = View.GONE
            holder.deleteIV.setOnClickListener {
                customClickListener!!.clickDeleteButton(items[position], position)
            }
        }

        // Add Award Icon
        if (CommonUtils.checkString(items[position].trophyImage)) {
            holder.awordIV.visibility = View.VISIBLE
            CommonUtils.addImages(
                context,
                items[position].trophyImage,
                holder.awordIV
            )
        } else {
            holder.awordIV.visibility = View.GONE
        }

        //If like then show like icon other wise unlike
        if (items[position].isLike == "1") {
                holder.likeIV.setImageResource(R.mipmap.ic_like_active)
        } else {
            holder.likeIV.setImageResource(R.mipmap.ic_like_deactive)
        }

        // Add User Icon
        if (CommonUtils.checkString(items[position].userProfile)) {
            CommonUtils.showProfile(context, items[position].userProfile, holder.userIV)
        } else {
            CommonUtils.showProfile(context, null, holder.userIV)
        }

        //user click
        holder.userRl.setOnClickListener {
            customClickListener!!.clickUserButton(items[position], position)

        }

        //like click
        holder.likeIV.setOnClickListener {
            customClickListener!!.clickLikeButton(items[position], position)

        }

        /** List Item Click Handling */
        holder.mainlayout.setOnClickListener {
            customClickListener!!.onItemClicked(items[position])
        }

        holder.mainlayout.setOnClickListener {
            customClickListener!!.onItemClicked(items[position])
        }

        // Each array element must hold a TAG_DETAIL object whose title and id fill one
        // TagListBean.
        val json = JSONArray(items[position].selectedTagArrayList)
        val tagList: ArrayList<TagListBean> = ArrayList()
        var layoutManager: LinearLayoutManager
        val adapter: CommunityTagAdapter?

        if( json.length() > 0) {
            holder.tagRecyclerView?.visibility = View.VISIBLE
            holder.txt_just_quit?.visibility = View.GONE
            val len = json.length()

            for (k in 0 until len) {
                val itemObject = json.optJSONObject(k).optJSONObject(ServerParsingConstants.TAG_DETAIL)
                val data = TagListBean()
                data.title =itemObject.optString("title")
                data.id=itemObject.optString("id")
                tagList.add(data)
            }
            // A new layout manager and tag adapter are made on every bind, so a recycled row shows
            // only this post's tags.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            holder.tagRecyclerView?.layoutManager = layoutManager
            adapter = CommunityTagAdapter(
                context,
                tagList
            )

            holder.tagRecyclerView?.adapter = adapter
        }else{
            holder.tagRecyclerView?.visibility = View.GONE
        }

        //pro user
        if ( items[position].getIsProUSer() ) {
            holder.txtPro.visibility = View.VISIBLE
        }else{

            holder.txtPro.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread and publishResults on the main thread, so only
             * publishResults touches items.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults {
                // Titles and descriptions are lowercased, so the query is too
                val charString: String = constraint.toString().toLowerCase()
                // An empty query restores the full list. Otherwise a row is kept, in its original
                // order, when its lowercased title or description contains the lowercased query,
                // so "Quit" matches "quitting". Both fields must be non-null, since !! throws
                // otherwise.
                val filtered = if (charString.isEmpty()) {
                    tempList
                } else {
                    val filteredList = ArrayList<PostListBean>()
                    for (row in tempList) {
                        if (row.title!!.toLowerCase().contains(charString)
                            || row.description!!.toLowerCase().contains(
                                charString
                            )
                        ) {
                            filteredList.add(row)
                        }

                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(
                constraint: CharSequence,
                results: FilterResults
            ) {
                try {
                    // A failed cast or a null result is printed, and the current list stays in
                    // place.
                    items = results.values!! as ArrayList<PostListBean>
                    notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    /*adapter listener */
    interface OnItemClickListener{
        fun onItemClicked(data: PostListBean)
        fun clickUserButton(data: PostListBean, int: Int)
        fun clickLikeButton(data: PostListBean, int: Int)
        fun clickDeleteButton(data: PostListBean, int: Int)
        fun onLongPress(data: PostListBean)
    }


    /**
     * Sets the single receiver for every row. A later call replaces it.
     */
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }


}
