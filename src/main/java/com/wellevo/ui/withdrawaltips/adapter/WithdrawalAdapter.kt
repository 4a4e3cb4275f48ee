/*
 * Shows a list of withdrawal tips, each with a title and a description that can be expanded or
 * collapsed by tapping an icon. Each bind sets the starting state from readTips, plays a fall-down
 * animation and records collapsed positions in a shared set. Tapping the icon on a collapsed row
 * expands it and reports it to the listener. Tapping an expanded row collapses it again.
 */
package com.wellevo.ui.withdrawaltips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wellevo.R
import com.wellevo.ui.withdrawaltips.model.WithdrawalBean
import kotlinx.android.synthetic.main.custom_withdrawl_item.view.*

class WithdrawalAdapter(val itemsCells: ArrayList<WithdrawalBean>) :
    RecyclerView.Adapter<WithdrawalAdapter.ViewHolder>() {

    // Assigned from the parent in onCreateViewHolder, so it can only be used after the first
    // holder is created; onBindViewHolder relies on it for the animation and the Glide loads.
    lateinit var context: Context
    private var customClickListener: OnItemClickListener? = null
    // Positions whose description is currently collapsed
    private val expandedPositionSet = HashSet<Int>()

    // Define the click listener interface
    interface OnItemClickListener {
        fun onItemClicked(withdrawalBean: WithdrawalBean,position: Int)
    }

    // Method to set the click listener
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate view

        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_withdrawl_item, parent, false)

        val holder = ViewHolder(view)
        context = parent.context
        return holder
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.title.text = itemsCells[position].title
        holder.itemView.desc.text = itemsCells[position].description

        // Marks the row collapsed by default, but the readTips branch below always overwrites this
        // entry.
        expandedPositionSet.add(position)
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(animation)



        // The handler captures the position passed to this bind call, not a live adapter position.
        holder.itemView.descImg.setOnClickListener {
            // Handle click event here

            if (expandedPositionSet.contains(position)) {
                // Only the collapsed-to-expanded transition notifies the listener. Because of the
                // !! dereference, setOntemClickListener must be called before any icon is tapped.
                customClickListener!!.onItemClicked(itemsCells[position],position);
                // 100 lines serves as a practically unbounded limit, so the whole description is
                // shown.
                holder.itemView.desc.maxLines = 100
                Glide.with(context)
                    .load(R.mipmap.collaspe_minus)
                    .into(holder.itemView.descImg)
                expandedPositionSet.remove(position)
            } else {
                holder.itemView.desc.maxLines = 3
                Glide.with(context)
                    .load(R.mipmap.expand_plus)
                    .into(holder.itemView.descImg)
                expandedPositionSet.add(position)
            }

        }
        // readTips must be non-null. When it is true, the row shows expanded with the minus icon
        // and its position is removed from the set; when false, it shows three lines with the plus
        // icon. Since this runs on every bind, a row that was toggled by tapping returns to its
        // readTips state when it is rebound, unless readTips has changed.
        if (itemsCells[position].readTips!!) {
            holder.itemView.desc.maxLines =100
            Glide.with(context)
                .load(R.mipmap.collaspe_minus)
                .into(holder.itemView.descImg)
            expandedPositionSet.remove(position)
        } else {
            holder.itemView.desc.maxLines = 3
            Glide.with(context)
                .load(R.mipmap.expand_plus)
                .into(holder.itemView.descImg)
            expandedPositionSet.add(position)
        }

    }



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
