/*
 * Holds the row's views, looked up once when the holder is created so that binding does not search
 * the layout again; the inflated row must contain all six ids.
 */
package com.wellevo.ui.blockuserlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R

class ViewHolderClass(view: View):RecyclerView.ViewHolder(view){
    val userNameTV:TextView= view.findViewById(R.id.userNameTV)
    val userIV:ImageView= view.findViewById(R.id.userIV)
    val cardView: CardView= view.findViewById(R.id.cardView)
    val blockTV:TextView= view.findViewById(R.id.blockTV)
    val block_date:TextView= view.findViewById(R.id.block_date)
    val pro_user:TextView= view.findViewById(R.id.txtuserPro)
}
