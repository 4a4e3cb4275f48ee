/*
 * Shows recorded cravings in a RecyclerView, filling each row from the bean at its position.
 * Trigger and vaped text are capitalised, and one yyyy-MM-dd date is split into day and month
 * labels. A coloured strip reflects the vaped answer. Tapping the row's card passes that bean to
 * the registered listener. The context captured when a holder is created is later used to load the
 * animation and colours during binding.
 */
package com.wellevo.ui.withdrawaltips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.recorededcravings.modal.RecordedCravingsBean
import com.wellevo.utils.CommonUtils

class RecordedCravingsAdapter(

    val itemsCells: ArrayList<RecordedCravingsBean>
) : RecyclerView.Adapter<RecordedCravingsAdapter.ViewHolder1>() {

    private var customClickListener: OnItemClickListener? = null
    private val expandedPositionSet = HashSet<Int>()

    /**
     * Set in onCreateViewHolder, which RecyclerView calls before any bind, so onBindViewHolder can
     * read it.
     */
    lateinit var context: Context

    fun setOntemClickListener(mItemClick: RecordedCravingsAdapter.OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordedCravingsAdapter.ViewHolder1 {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.recorded_cravings_row, parent, false)

        val hold  = RecordedCravingsAdapter.ViewHolder1(v)
        context=parent.context

        return hold
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun onBindViewHolder(holder: RecordedCravingsAdapter.ViewHolder1, position: Int) {

        // The fall-down animation restarts on every bind, including when a recycled row scrolls
        // back into view.
        val animation1 =
            AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(animation1)


         // emotional_trigger, vaped and craving_date are unwrapped with !!, so a null in any of
         // them throws while the row is bound.
         holder.itemView.findViewById<TextView>(R.id.emotional_tv).text=CommonUtils.firstLetterCapital(itemsCells[position].emotional_trigger!!)
         holder.itemView.findViewById<TextView>(R.id.vaped_tv).text=CommonUtils.firstLetterCapital(itemsCells[position].vaped!!)
         holder.itemView.findViewById<TextView>(R.id.difficulty_tv).text=itemsCells[position].difficulty
         // The same craving_date is parsed twice, once with the "dd" output pattern and once with
         // "MMM".
         holder.itemView.findViewById<TextView>(R.id.dateTv).text=CommonUtils.getDateInFormat("yyyy-MM-dd","dd",itemsCells[position].craving_date!!)
         holder.itemView.findViewById<TextView>(R.id.monthTv).text=CommonUtils.getDateInFormat("yyyy-MM-dd","MMM",itemsCells[position].craving_date!!)

        // Only the exact lowercase "yes" gives the orange-red strip; "Yes" or null falls to dark
        // green.
        if(itemsCells[position].vaped.equals("yes")){
            holder.itemView.findViewById<View>(R.id.strip_color).setBackgroundColor(context.resources.getColor(R.color.orange_red))
        }else{
            holder.itemView.findViewById<View>(R.id.strip_color).setBackgroundColor(context.resources.getColor(R.color.dark_green))
        }

        holder.itemView.findViewById<CardView>(R.id.cardView).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener must be set through setOntemClickListener before a tap, or the !!
                // throws.
                customClickListener!!.onItemClicked(itemsCells[position])
            }

        })


    }

    interface OnItemClickListener {
        fun onItemClicked(recordedCravingsBean: RecordedCravingsBean)
    }


    /**
     * The holder keeps no view references, so each bind looks its views up with findViewById.
     */
    class ViewHolder1(itemView: View) : RecyclerView.ViewHolder(itemView) {




    }


}
