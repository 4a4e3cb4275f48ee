/*
 * Fills RecyclerView rows from a list of previous-streak records. Each row shows a date range, a
 * day count and amounts not consumed, beside a vertical timeline made of an upper line, a dot and
 * a lower line. onBindViewHolder first chooses which timeline pieces are visible from the list
 * size and the row position. It then recolors rows after the first, and finally builds each text
 * from the bean's string fields plus localized unit suffixes.
 */
package com.wellevo.ui.previous_streaks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R
import com.wellevo.ui.custom_notification.model.CustomNotificationListBean
import com.wellevo.ui.previous_streaks.bean.PreviousStreakstBean
import com.wellevo.utils.CommonUtils

import java.util.ArrayList

class PreviousStreaksAdapter(
    val context: Context,
    val items: ArrayList<PreviousStreakstBean>
) :
    RecyclerView.Adapter<PreviousStreaksAdapter.ViewHolders>() {
    private var customClickListener: OnItemClickListener? = null

    //initilization of  ViewHolder
    class ViewHolders(viewItem: View) : RecyclerView.ViewHolder(viewItem) {
        /**
         * Each child view is looked up once per holder, so rebinding a recycled row does not
         * repeat findViewById.
         */
        val streak_date = viewItem.findViewById<TextView>(R.id.streak_date)
        val streak_days = viewItem.findViewById<TextView>(R.id.streak_days)
        val streak_saved = viewItem.findViewById<TextView>(R.id.streak_saved)
        val streak_pods = viewItem.findViewById<TextView>(R.id.streak_pods)
        val streak_nicotine = viewItem.findViewById<TextView>(R.id.streak_nicotine)
        val streak_juice = viewItem.findViewById<TextView>(R.id.streak_juice)
        val line_one = viewItem.findViewById<View>(R.id.line_one)
        val circle_dots = viewItem.findViewById<View>(R.id.circle_dots)
        val line_two = viewItem.findViewById<View>(R.id.line_two)
    }
    //onCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        val v = LayoutInflater.from(context).inflate(R.layout.custom_previous_streaks_items, parent, false)
        return ViewHolders(v)
    }
    //onBindViewHolder
    override fun onBindViewHolder(holder: ViewHolders, position: Int) {
        // With a single record, only the dot is drawn, since there is no neighbour to connect to.
        if (items.size == 1){
            holder.line_one.visibility=View.GONE
            holder.circle_dots.visibility=View.VISIBLE
            holder.line_two.visibility=View.GONE
        }else if (position==0){
            holder.line_one.setBackgroundColor(context.resources.getColor(R.color.orange_red))
            holder.circle_dots.setBackgroundDrawable(ContextCompat.getDrawable(context,
                R.drawable.dot_activiation_circle))
            holder.line_two.setBackgroundColor(context.resources.getColor(R.color.orange_red))
            holder.line_one.visibility=View.GONE
            holder.circle_dots.visibility=View.VISIBLE
            holder.line_two.visibility=View.VISIBLE
        }else if (items.size-1==position){
            holder.line_one.visibility=View.VISIBLE
            holder.circle_dots.visibility=View.VISIBLE
            holder.line_two.visibility=View.GONE
        }else {
            holder.line_one.visibility=View.VISIBLE
            holder.circle_dots.visibility=View.VISIBLE
            holder.line_two.visibility=View.VISIBLE
        }
        // Rows past the first switch to an inactive dot and a blue lower line. The upper line
        // stays orange-red only at position 1, where it meets the first row's orange lower line.
        // For example, position 1 gets an orange upper line and position 3 gets a blue one.
        if (position >= 1){
            if (position>=2){
                holder.line_one.setBackgroundColor(context.resources.getColor(R.color.blue))
            }else{
                holder.line_one.setBackgroundColor(context.resources.getColor(R.color.orange_red))
            }
            holder.circle_dots.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dot_deactiviation_circle))
            holder.line_two.setBackgroundColor(context.resources.getColor(R.color.blue))
        }
        holder.streak_juice.text = items!![position].ejuice_not_inhaled +" "+context.resources.getString(R.string.ml_e_juice)
        holder.streak_nicotine.text = items!![position].nicotine_not_consumed +" "+context.resources.getString(R.string.mg_nic)
        holder.streak_pods.text = items!![position].pods_not_vaped +" "+context.resources.getString(R.string.podss)
        // The currency symbol is joined to the amount without a space, for example "$" and "12.50"
        // give "$12.50" before the suffix.
        holder.streak_saved.text = items!![position].currency_symbol+ items!![position].saved_money+" "+context.resources.getString(R.string.saved_postfix)
        // days is parsed to Int, and zero or negative values are shown by their absolute value, so
        // "-5" and "5" both reach prependZero as 5.
        if (items!![position].days.toString().toInt()<=0){
            var daysdMove =items!![position].days.toString().toInt()
            daysdMove=Math.abs(daysdMove)
            holder.streak_days.text = CommonUtils.prependZero(daysdMove)
        }else{
            holder.streak_days.text = CommonUtils.prependZero(items!![position].days.toString().toInt())
        }
        // Both timestamps are converted from "yyyy-MM-dd HH:mm:ss" to a day plus short month form.
        var newCreatedDateFormet = CommonUtils.convertDateFormat(items!![position].created_at.toString(),"yyyy-MM-dd HH:mm:ss","dd MMM")
        var newQuitDateFormet = CommonUtils.convertDateFormat(items!![position].quit_date_time.toString(),"yyyy-MM-dd HH:mm:ss","dd MMM")

        // The range reads quit date first, then created date.
        holder.streak_date.text =newQuitDateFormet +" - "+ newCreatedDateFormet

    }

    /**
     * Callback contract stored by setOntemClickListener; edit and delete also receive the adapter
     * position.
     */
    interface OnItemClickListener {
        fun onItemClicked(item: CustomNotificationListBean)
        fun onItemEditClicked(item: CustomNotificationListBean, position: Int)
        fun onItemDeleteClicked(item: CustomNotificationListBean, position: Int)
    }

    // setItemClickListener
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        this.customClickListener = mItemClick
    }

    // getItemCount
    override fun getItemCount(): Int {
        // The count follows the list passed to the constructor.
        return items!!.size
    }
}
