/*
 * RecyclerView adapter that shows ten numbered rows from custom_difficulty_layout and passes row
 * clicks to an optional callback. The list given to the constructor does not change the count or
 * the labels, because each label comes from the row position.
 */
package com.wellevo.ui.recorededcravings.difficulty

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class DifficultyAdapter(val context: Context, val userList: ArrayList<String>) :
    RecyclerView.Adapter<DifficultyAdapter.ViewHolder>() {
    var callback: Callback? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_difficulty_layout, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(user: String) {
            val textViewName = itemView.findViewById(R.id.number) as TextView
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = holder.itemView

        val indexText = items.findViewById<View>(R.id.number) as TextView
        // Labels are one-based: position 0 shows "1" and position 9 shows "10".
        indexText.text = (position+1).toString()
        items.setOnClickListener(clickListener)

    }

    interface Callback {
        fun onItemClicked(v: View?)
    }

    /**
     * Clicks are dropped without notice while no callback is set.
     */
    val clickListener = View.OnClickListener { v ->
        if (v != null) {
            if (callback != null)
                callback!!.onItemClicked(v)
        }
    }

    override fun getItemCount(): Int {
        return 10
    }


}
