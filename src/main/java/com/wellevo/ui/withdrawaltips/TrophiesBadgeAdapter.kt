/*
 * Shows BadgeBean items as badge_row cells, loading each item's imageUrl into trophyIV with Glide
 * and dimming every cell whose trophyValue is not "1". As in the goals adapter, the context is
 * stored in onCreateViewHolder and used by Glide during binding. A tap passes the item to the
 * listener given to setOntemClickListener, which must be set before the first tap.
 */
package com.wellevo.ui.withdrawaltips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wellevo.R
import com.wellevo.ui.badge.adapter.model.BadgeBean

import kotlinx.android.synthetic.main.badge_row.view.*

class TrophiesBadgeAdapter(val itemsCells: ArrayList<BadgeBean>) : RecyclerView.Adapter<TrophiesBadgeAdapter.ViewHolder>() {
    lateinit var context: Context;
    private  var customClickListener: OnItemClickListener ?= null

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.badge_row, parent, false)
        val vh = ViewHolder(v)
        context = parent.context
        return vh
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.itemView.card_view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                customClickListener!!.onItemClicked(itemsCells[position])
            }
        })

        // A trophyValue of exactly "1" gives a fully opaque cell, and every other value takes the
        // dimmed branch below.
        if(itemsCells[position].trophyValue.equals("1")){
            holder.itemView.row_layout.visibility=View.VISIBLE
            holder.itemView.header_title.visibility=View.GONE

            Glide.with(context)
                .load(itemsCells[position].imageUrl)
                .into(holder.itemView.trophyIV)
            if(itemsCells[position].trophyValue.equals("1")){
                holder.itemView.itemRL.alpha=1.0f
            }else{
                holder.itemView.itemRL.alpha=0.09f
            }

        }else{
            holder.itemView.row_layout.visibility=View.VISIBLE
            holder.itemView.header_title.visibility=View.GONE
            holder.itemView.trophyIV.setImageResource(R.mipmap.ic_one_day)
            // An alpha of 0.09 leaves the cell about one tenth opaque, which sets it apart from
            // the cells whose value is "1".
            holder.itemView.itemRL.alpha=0.09f
            Glide.with(context)
                .load(itemsCells[position].imageUrl)
                .into(holder.itemView.trophyIV)
        }




    }
    public class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
    interface OnItemClickListener{
        fun onItemClicked(savingGoalsBean :  BadgeBean)
    }
}
