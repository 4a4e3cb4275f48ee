/*
 * Binds AccountabilityPostBean items to cards in a RecyclerView. Each card shows the quit-plan
 * label, formatted quit and post dates, and icons for where the post was shared, and it reports
 * taps to a listener. The context is captured in onCreateViewHolder and used during binding, which
 * works because RecyclerView creates a holder before it binds one. Every bind sets each view's
 * text or visibility on both branches, so a recycled card never keeps the previous item's values.
 * A listener must be set before any card is tapped.
 */
package com.wellevo.ui.accountabilitypost.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.accountabilitypost.model.AccountabilityPostBean
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.ServerParsingConstants

import java.util.ArrayList

class AccountabilityAdapter(val itemsCells: ArrayList<AccountabilityPostBean>) : RecyclerView.Adapter<AccountabilityAdapter.ViewHolder>(){
     /**
      * Assigned from the parent in onCreateViewHolder. Being lateinit, it throws if read before
      * the first holder exists.
      */
     lateinit var context: Context
    /**
     * Null until setOntemClickListener is called, and a tap before then throws through the !! in
     * the click handler.
     */
    private var customClickListener: AccountabilityAdapter.OnItemClickListener? = null



    /**
     * Caches no child views, so onBindViewHolder looks each one up with findViewById on every
     * bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    // Click listener for a post card
    interface OnItemClickListener {
        fun onItemClicked(accountabilityPostBean: AccountabilityPostBean)
    }
    fun setOntemClickListener(mItemClick: AccountabilityAdapter.OnItemClickListener) {
        customClickListener = mItemClick
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AccountabilityAdapter.ViewHolder {
        // Create a new view.
        val v = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.accountablity_custom_item, viewGroup, false)
        val vpi = ViewHolder(v)
        // Overwritten on each creation with the same parent's context.
        context = viewGroup.context
        return vpi
    }

    override fun getItemCount() = itemsCells.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AccountabilityAdapter.ViewHolder, position: Int) {
        // The fall-down animation replays on every bind, including when recycled cards scroll back
        // in.
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(inAnim)
        var quitPlan =  itemsCells[position].quit_plan
        // A null quit_plan throws here. Only the ALREADY_QUIT value shows a quit date.
        if(quitPlan!!.equals(ServerParsingConstants.ALREADY_QUIT)){
            holder.itemView.findViewById<TextView>(R.id.quit_plan).text =context.resources.getString(R.string.already_quit_on)
            holder.itemView.findViewById<TextView>(R.id.quit_date).visibility = View.VISIBLE
                var quitDate =itemsCells[position].quit_date
                // A non-empty date is converted from the yyyy-MM-dd pattern to dd MMM, yyyy, and
                // an empty one shows the "-/-/-" placeholder. A null date throws.
                if(quitDate!!.length >0){
                    holder.itemView.findViewById<TextView>(R.id.quit_date).text = CommonUtils.getDateInFormat("yyyy-MM-dd","dd MMM, yyyy",itemsCells[position].quit_date!!)
                }else{
                    holder.itemView.findViewById<TextView>(R.id.quit_date).text = "-/-/-"
                }

        }else{
            holder.itemView.findViewById<TextView>(R.id.quit_plan).text =context.resources.getString(R.string.decided_quit_soon)
            // Hidden so a recycled card does not show the last item's quit date.
            holder.itemView.findViewById<TextView>(R.id.quit_date).visibility = View.GONE
        }

        var createdPost = itemsCells[position].created_at
        // Same rule as the quit date: non-empty strings are reformatted, empty ones get the
        // placeholder, and null throws.
        if(createdPost!!.length>0){
            holder.itemView.findViewById<TextView>(R.id.create_post_date).text = CommonUtils.getDateInFormat("yyyy-MM-dd","dd MMM, yyyy",itemsCells[position].created_at!!)
        }else{
            holder.itemView.findViewById<TextView>(R.id.create_post_date).text = "-/-/-"
        }


        var shareOn = itemsCells[position].shareOn

        // Only the exact strings "Both", "Facebook" and "Twitter" show icons. Any other value,
        // null included, hides both.
        if(shareOn == "Both"){
            holder.itemView.findViewById<ImageView>(R.id.fbImg).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.twiterImg).visibility =
                View.VISIBLE
        }else if(shareOn == "Facebook"){
            holder.itemView.findViewById<ImageView>(R.id.fbImg).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.twiterImg).visibility =
                View.GONE
        }else if(shareOn == "Twitter"){
            holder.itemView.findViewById<ImageView>(R.id.fbImg).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.twiterImg).visibility =
                View.VISIBLE
        }else {
            holder.itemView.findViewById<ImageView>(R.id.fbImg).visibility =
                View.GONE
            holder.itemView.findViewById<ImageView>(R.id.twiterImg).visibility =
                View.GONE
        }

        // The handler reports the item at the position captured when this card was bound.
        holder.itemView.findViewById<CardView>(R.id.card_view).setOnClickListener {
            customClickListener!!.onItemClicked(itemsCells[position])
        }

    }
}
