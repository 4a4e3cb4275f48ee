/*
 * Caches the views of one message_row so that binding reads fields instead of searching the view
 * tree each time. Every row holds both the sender and the receiver views, and MessageAdapter
 * switches between them by visibility.
 */
package com.wellevo.ui.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

/**
 * Each field has a non-null type, so the layout must contain every listed id or construction
 * throws.
 */
class ViewH(view: View) : RecyclerView.ViewHolder(view) {
    val recieverImage: ImageView = view.findViewById(R.id.recieverImage)
    val rlRecieverProfile: RelativeLayout = view.findViewById(R.id.rlRecieverProfile)
    val txtuserName: TextView = view.findViewById(R.id.txtuserName)
    val txtuserPro: TextView = view.findViewById(R.id.txtuserPro)
    val txtRecieveMessage: TextView = view.findViewById(R.id.txtRecieveMessage)
    val txtTime: TextView = view.findViewById(R.id.txtTime)
    val txtSendTime: TextView = view.findViewById(R.id.txtSendTime)
    val txtSendarMessage: TextView = view.findViewById(R.id.txtSendarMessage)
    val rlSenderLayout: RelativeLayout = view.findViewById(R.id.rlSenderLayout)
    val txtCircle: ImageView = view.findViewById(R.id.txtCircle)


}
