/*
 * Binds NotificationBean rows into row_notification views for a RecyclerView and reports row taps
 * through OnItemClickListener. Each bind fills the message and time text, shows or hides the full
 * name and changes the top margin of the row to match, and loads a circular image. The image is
 * the default trophy image for TROPHY items and the user image for other types, with a placeholder
 * icon when the string fails CommonUtils.checkString. The listener must be set before a row is
 * tapped.
 */
package com.wellevo.ui.notification.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.wellevo.R
import com.wellevo.ui.notification.model.NotificationBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils

class NotificationAdapter(val context: Context, val items: ArrayList<NotificationBean>) :
        RecyclerView.Adapter<ViewHolder>() {

    /**
     * Stays null until setOntemClickListener is called; taps before that throw because of the !!
     * at the click handler.
     */
    private var customClickListener: OnItemClickListener? = null

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick

    }

    /*
    * Inflating layout for the adapter*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
                LayoutInflater.from(context).inflate(R.layout.row_notification, parent, false)


        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The fall-down animation is reloaded and started on every bind, so recycled rows animate
        // again when they scroll into view.
        val animation =
                AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(animation)
        holder.messageTV?.text = items[position].message
        holder.timeTV?.text = items[position].created_at
        if(!items[position].fullName.equals("")){
            holder.fullName?.visibility=View.VISIBLE
            // top margin for the full name row
            val layoutParams = holder.topLL?.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes pixels, so this 10px gap does not scale with screen density.
            layoutParams.setMargins(0, 10, 0, 0)
            holder.fullName?.text=items[position].fullName
        }else{
            holder.fullName?.visibility=View.GONE
            // no top margin without a full name
            val layoutParams = holder.topLL?.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
        }

        // The lambda reads items[position] when the row is tapped, using the position it was bound
        // with.
        holder.mainLayout.setOnClickListener { customClickListener!!.onItemClicked(items[position]) }

        // TROPHY notifications show the trophy's default image in place of a sender photo.
        if(items[position].type.equals(AppConstants.TROPHY)){
            if (CommonUtils.checkString(items[position].defaultTrophyImageUrl)) {
                CommonUtils.showProfile(context, items[position].defaultTrophyImageUrl, holder.userIV)
            } else {
                // Fallback request whose only visible result is the ic_user_icon placeholder,
                // circle-cropped to match the loaded profile images.
                Glide.with(context).load("").thumbnail(0.5f).apply(RequestOptions().placeholder(R.mipmap.ic_user_icon).dontAnimate()).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.circleCropTransform()).into(holder.userIV)


            }
        }else{
            if (CommonUtils.checkString(items[position].userImage)) {
                CommonUtils.showProfile(context, items[position].userImage, holder.userIV)

            } else {
                Glide.with(context).load("").thumbnail(0.5f).apply(RequestOptions().placeholder(R.mipmap.ic_user_icon).dontAnimate()).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).apply(RequestOptions.circleCropTransform()).into(holder.userIV)


            }
        }



    }




    /*
    *
    * Getting the size of the list*/
    override fun getItemCount(): Int {
        // The count is read straight from the shared list, so whoever changes that list must
        // notify the adapter.
        return items.size
    }


    /**
     * set on click listener
     */
    interface OnItemClickListener {
        /**
         * Receives the whole bean of the tapped row rather than its position.
         */
        fun onItemClicked(notificationBean: NotificationBean)
    }

}
