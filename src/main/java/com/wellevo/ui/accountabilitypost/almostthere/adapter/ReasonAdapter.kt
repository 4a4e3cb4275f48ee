/*
 * Binds a list of reason strings into a RecyclerView, inflating one reason_row per entry and
 * putting each string into that row's reason_title text view.
 */
package com.wellevo.ui.accountabilitypost.almostthere.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

import java.util.ArrayList

class ReasonAdapter(val context: Context,val items : ArrayList<String>) : RecyclerView.Adapter<ReasonAdapter.ViewHolders>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val v = LayoutInflater.from(context).inflate(R.layout.reason_row, parent, false)
        return ViewHolders(v)
    }

    override fun onBindViewHolder(holder: ViewHolders, position: Int) {
        // The text view is looked up once when the holder is made, so binding only swaps text;
        // position indexes items directly, so the list must not shrink without notifying the
        // adapter.
        holder.reason_title.text = items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolders(v: View) : RecyclerView.ViewHolder(v) {
        val reason_title = v.findViewById(R.id.reason_title) as TextView

    }
}
