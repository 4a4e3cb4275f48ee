/*
 * Shows SavingGoalsBean items as goals_row cards in a RecyclerView, each with a saved-money
 * percentage, a capitalised goal name and an optional achieved-by date. onCreateViewHolder
 * inflates the row and stores the parent's context, which onBindViewHolder then uses to load the
 * fall-down animation, so binding relies on a holder having been created first. Tapping a card
 * passes its bean to the listener given to setOntemClickListener, which must be set before any tap
 * because the click handler dereferences it with !!.
 */
package com.wellevo.ui.withdrawaltips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.savinggoals.model.SavingGoalsBean
import com.wellevo.utils.CommonUtils

import kotlinx.android.synthetic.main.goals_row.view.*

class SavingGoalsAdapter(val itemsCells: ArrayList<SavingGoalsBean>) : RecyclerView.Adapter<SavingGoalsAdapter.ViewHolder>() {
    lateinit var context: Context;
    private  var customClickListener: OnItemClickListener ?= null

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.goals_row, parent, false)
        val vh = ViewHolder(v)
        context = parent.context
        return vh
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The animation is loaded and started on every bind, so recycled rows play it again each
        // time they scroll back into view.
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(animation)

        try {
            holder.itemView.tvPercentage.text=itemsCells[position].saved_money_percentage+"%"
            holder.itemView.savingGoals.text=itemsCells[position].saving_for?.let { CommonUtils.firstLetterCapital(it) } ?: ""

            // An empty achieved_by shows the no-date label, and a null one throws at !! and lands
            // in the catch, which shows the same label.
            if (itemsCells[position].achieved_by!!.length > 0) {
                holder.itemView.no_achieved_date.visibility = View.GONE
                holder.itemView.monthTv.visibility = View.VISIBLE
                holder.itemView.dateTv.visibility = View.VISIBLE
                // The same yyyy-MM-dd value is split into the day of month here and the
                // abbreviated month plus year on the next line.
                holder.itemView.dateTv.text=CommonUtils.getDateInFormat("yyyy-MM-dd","dd",itemsCells[position].achieved_by!!)
                holder.itemView.monthTv.text=CommonUtils.getDateInFormat("yyyy-MM-dd","MMM, yyyy",itemsCells[position].achieved_by!!)
            } else {
                holder.itemView.no_achieved_date.visibility = View.VISIBLE
                holder.itemView.monthTv.visibility = View.GONE
                holder.itemView.dateTv.visibility = View.GONE
            }
        }catch (ex:Exception){
            holder.itemView.no_achieved_date.visibility = View.VISIBLE
            holder.itemView.monthTv.visibility = View.GONE
            holder.itemView.dateTv.visibility = View.GONE
        }



        holder.itemView.cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                customClickListener!!.onItemClicked(itemsCells[position])
            }
        })
    }
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
    interface OnItemClickListener{
        fun onItemClicked(savingGoalsBean : SavingGoalsBean)
    }
}
