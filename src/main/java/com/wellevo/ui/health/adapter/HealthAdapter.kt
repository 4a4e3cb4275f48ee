/*
 * Binds HealthListBean items into custom_health_item rows. Each row is shown one of two ways,
 * chosen by whether achieved_on equals the literal string "Null". Achieved rows show the clock at
 * the top and the achieved-on date at the bottom. Locked rows blur the title and description, show
 * a lock icon and move the clock to the bottom. The Context captured when a holder is created is
 * what binding later uses for animations and string resources.
 */
package com.wellevo.ui.health.adapter

import android.content.Context
import android.graphics.BlurMaskFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.health.model.HealthListBean
import com.wellevo.utils.CommonUtils

class HealthAdapter(val itemsCells: ArrayList<HealthListBean>) :
        RecyclerView.Adapter<HealthAdapter.ViewHolder>() {

    private var customClickListener: OnItemClickListener? = null
    private val expandedPositionSet = HashSet<Int>()

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    /**
     * Assigned in onCreateViewHolder. RecyclerView creates a holder before binding it, so this is
     * set before onBindViewHolder reads it.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.custom_health_item, parent, false)
        val viewHolder = ViewHolder(itemView)
        context = parent.context
        return viewHolder
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    /**
     * The fall-down animation restarts on every bind, so a row scrolled back into view animates
     * again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //on below line we are creating animation view.
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        //on below line we are setting animation.
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.startAnimation(animation)
        holder.itemView.findViewById<TextView>(R.id.title).text =
                itemsCells[position].title

        holder.itemView.findViewById<TextView>(R.id.desc).text =
                itemsCells[position].description

        // The top and bottom clocks get the same text, for example number 3 and type "days" give
        // "3 days". The branch below decides which of the two is visible.
        holder.itemView.findViewById<TextView>(R.id.topTimeClock).text =
                itemsCells[position].number.toString() + " " + itemsCells[position].type

        holder.itemView.findViewById<TextView>(R.id.calenderDate).text =
                context.resources.getString(R.string.achieved_on)+" "+itemsCells[position].achieved_on

        holder.itemView.findViewById<TextView>(R.id.belowTimeClock).text =
                itemsCells[position].number.toString() + " " + itemsCells[position].type


        // Recycled holders may still carry the blur from an earlier locked row, so the mask filter
        // is cleared first. The software layer is needed because blur mask filters are not drawn
        // under hardware acceleration.
        holder.itemView.findViewById<TextView>(R.id.title).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        holder.itemView.findViewById<TextView>(R.id.title).paint.maskFilter = null

        holder.itemView.findViewById<TextView>(R.id.desc).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        holder.itemView.findViewById<TextView>(R.id.desc).paint.maskFilter = null

        if (!itemsCells[position].achieved_on.equals("Null")) {
            holder.itemView.findViewById<RelativeLayout>(R.id.alphaRL).alpha = 2.0.toFloat()
            holder.itemView.findViewById<ImageView>(R.id.lockImg).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.clockTopLL).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.bottomClockLL).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.bottomCalenderLL).visibility = View.VISIBLE
        } else {
            // The blur is applied only on locked rows, after the reset above, so it never leaks
            // into achieved rows.
            CommonUtils.applyBlurMaskFilter(
                holder.itemView.findViewById<TextView>(R.id.title),
                BlurMaskFilter.Blur.NORMAL
            )
            CommonUtils.applyBlurMaskFilter(
                holder.itemView.findViewById<TextView>(R.id.desc),
                BlurMaskFilter.Blur.NORMAL
            )
            holder.itemView.findViewById<RelativeLayout>(R.id.alphaRL).alpha = 0.9f
            // INVISIBLE rather than GONE keeps the top clock's space in the layout, so locked and
            // achieved rows keep the same height there.
            holder.itemView.findViewById<LinearLayout>(R.id.clockTopLL).visibility = View.INVISIBLE
            holder.itemView.findViewById<ImageView>(R.id.lockImg).visibility = View.VISIBLE
            holder.itemView.findViewById<LinearLayout>(R.id.bottomCalenderLL).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.bottomClockLL).visibility = View.VISIBLE
        }
    }



    /**
     * Declares the callback that receives the clicked row's bean. It is stored through
     * setOntemClickListener.
     */
    interface OnItemClickListener {
        fun onItemClicked(healthBean: HealthListBean)
    }

    /**
     * Holds no cached child views, so every bind looks each view up again with findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
