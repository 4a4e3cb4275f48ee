package com.wellevo.ui.signup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import github.hellocsl.cursorwheel.CursorWheelLayout

/**
 * Feeds the currency wheel: one text item per currency name, in list order, so a selected wheel
 * position is also an index into list.
 */
class SimpleImageAdapter(val context: Context, val list: ArrayList<String>) :
    CursorWheelLayout.CycleWheelAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getView(parent: View, position: Int): View {
        val item = LayoutInflater.from(context)
            .inflate(android.R.layout.simple_spinner_item, null, false) as TextView
        item.text = list[position]
        return item
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }
}
