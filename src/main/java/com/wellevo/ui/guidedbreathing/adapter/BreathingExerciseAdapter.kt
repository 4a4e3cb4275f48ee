/*
 * Shows a list of breathing exercises as cards, each with the bean's title and, for the first four
 * rows, a fixed icon chosen by row index. A tap on a card sends that row's position to the single
 * listener registered through setOntemClickListener. The screen using this adapter has to register
 * that listener before any card can be tapped.
 */
package com.wellevo.ui.guidedbreathing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.guidedbreathing.model.BreathingExerciseBean

class BreathingExerciseAdapter(
    val context: Context,
    val items: ArrayList<BreathingExerciseBean>
) :
    RecyclerView.Adapter<BreathingExerciseAdapter.ViewHolders>() {

    interface OnItemClickListener {
        fun onItemClicked(position: Int)
    }

    private var customClickListener: OnItemClickListener? = null
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    override fun onBindViewHolder(holder: ViewHolders, position: Int) {
        holder.tvTitle.text = items[position].title

        // The icon depends on the row index, not on the bean, so reordering items leaves the icons
        // in place. Indexes 4 and above set no image and leave whatever the recycled ImageView
        // already shows.
        if(position == 0){
            holder.iv.setImageResource(R.mipmap.ic_deep_exhales)
        }else if(position == 1){
            holder.iv.setImageResource(R.mipmap.ic_abdominak_breathing)
        }else if(position == 2){
            holder.iv.setImageResource(R.mipmap.ic_breath_focus)
        }else if(position == 3){
            holder.iv.setImageResource(R.mipmap.ic_equal_breathing)
        }

        holder.cardView.setOnClickListener {
            // The position captured when the row was bound is passed on. The !! throws if no
            // listener has been registered yet.
            customClickListener!!.onItemClicked(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): BreathingExerciseAdapter.ViewHolders {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.row_breathing_exercise, parent, false)
        return ViewHolders(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolders(v: View) : RecyclerView.ViewHolder(v) {
        val tvTitle: TextView = v.findViewById<TextView>(R.id.tvTitle)
        val cardView: CardView = v.findViewById<CardView>(R.id.cardView)
        val iv: ImageView = v.findViewById<ImageView>(R.id.iv)
    }

}
