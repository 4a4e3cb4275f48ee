/*
 * Binds a list of quit journal entries to inflated rows. Each bind plays a fall-down animation,
 * capitalises the title and description, and rewrites the stored date into a longer display form.
 * The context for the animation is captured when the first view holder is created. A click
 * listener can be stored through the setter.
 */
package com.wellevo.ui.quitjournal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.quitjournal.modal.QuitJournalBean
import com.wellevo.utils.CommonUtils
import kotlinx.android.synthetic.main.quit_journal_row.view.*

class QuitJournalAdapter(val itemsCells: ArrayList<QuitJournalBean>) : RecyclerView.Adapter<QuitJournalAdapter.ViewHolder1>() {
    private var customClickListener: OnItemClickListener? = null
    // Set in `onCreateViewHolder`, so reading it before any holder is created throws
    // UninitializedPropertyAccessException.
    lateinit var context: Context
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder1 {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.quit_journal_row, parent, false)
        val viewHolder = ViewHolder1(v)
        context = parent.context
        return viewHolder
    }

    override fun getItemCount(): Int = itemsCells.size

    override fun onBindViewHolder(holder: ViewHolder1, position: Int) {

        // Loaded and started on every bind, so a row replays the animation each time it is rebound
        // while scrolling.
        val animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        // Reset on every bind, because recycled rows keep whatever visibility they had before.
        holder.itemView.visibility = View
            .VISIBLE
        holder.itemView.startAnimation(animation)

        // The `!!` on title, description and date throws NullPointerException if any of them is
        // null.
        holder.itemView.tvTitle.text = CommonUtils.firstLetterCapital(itemsCells[position].title!!)
        holder.itemView.tvDesc.text = CommonUtils.firstLetterCapital(itemsCells[position].description!!)
        // Parses the date as year-month-day and renders it as day, full month name, comma, year.
        holder.itemView.tvDate.text = CommonUtils.getDateInFormat("yyyy-MM-dd", "dd MMMM, yyyy",itemsCells[position].journal_date!!)
    }

    class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Reports the tapped row's bean to whoever registered through the setter.
    interface OnItemClickListener {
        fun onItemClicked(quitJournalBean: QuitJournalBean)
    }
}
