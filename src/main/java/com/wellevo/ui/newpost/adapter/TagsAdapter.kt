/*
 * Shows a row of selectable tags in a RecyclerView and reports taps back to its owner by position.
 * Each row inflates row_tag_item, and its ViewHolders keeps a reference to the tvTitle text view.
 * onBindViewHolder styles that text view from the item's selected flag and title. The adapter
 * itself never changes selection: a listener set through setOntemClickListener gets the tapped
 * position, so it is up to that caller to update the shared items list and rebind.
 */
package com.wellevo.ui.newpost.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.communityforum.model.TagListBean

class TagsAdapter(val context: Context, val items: ArrayList<TagListBean>) :
    RecyclerView.Adapter<TagsAdapter.ViewHolders>() {
    /**
     * Null until setOntemClickListener is called, so tapping a tag before then throws at the !! in
     * the click handler.
     */
    private var customClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }
    fun setOntemClickListener(ontemClickListener: OnItemClickListener) {
        customClickListener = ontemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val view = LayoutInflater.from(context).inflate(R.layout.row_tag_item, parent, false)
        return ViewHolders(view)
    }


    override fun onBindViewHolder(holder: ViewHolders, @SuppressLint("RecyclerView") position: Int) {
        holder.tvTitle.text = items[position].title

        val unwrappedDrawable: Drawable = AppCompatResources.getDrawable(context,
            R.drawable.bg_light_red) !!
        val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)


        // The selected flag must be non-null or binding throws. Selected tags first get
        // tag_selected, but every branch below then replaces that background with a tinted copy of
        // bg_light_red.
        if (items[position].selected!!) {
            holder.tvTitle.setBackgroundResource(R.drawable.tag_selected)
            holder.tvTitle.setTextColor(context.getColor(R.color.white))

            // Titles are compared exactly and case-sensitively (ignoreCase is false, and == for
            // "Advice" behaves the same). The first match wins.
            if (items[position].title.equals("About to Quit", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#0AD77A"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title.equals("Just Quit", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4CB4E1"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title.equals("Struggling", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#E44248"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title == "Advice"){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4C22D8"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title.equals("General", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF4619"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title.equals("Stay Strong", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#D82DCB"))

                holder.tvTitle.background = wrappedDrawable
            }else if (items[position].title.equals("Success", false)){
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FFC001"))

                holder.tvTitle.background = wrappedDrawable
            }else{
                DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4CB4E1"))

                holder.tvTitle.background = wrappedDrawable
            }

        } else {
            holder.tvTitle.setTextColor(context.getColor(R.color.gray_light))
            holder.tvTitle.setBackgroundResource(R.drawable.tag_unselected)
        }

        // The position is captured at bind time, so the listener gets whatever index this row had
        // at its last bind.
        holder.tvTitle.setOnClickListener {
            customClickListener !!.onItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        // Counts the caller's list directly, so the caller must follow changes to it with a
        // RecyclerView notify call before they show.
        return items!!.size
    }

    /**
     * Looks up tvTitle once per inflated row, and onBindViewHolder reuses it on every rebind.
     */
    class ViewHolders(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle = view.findViewById(R.id.tvTitle) as TextView
    }
}
