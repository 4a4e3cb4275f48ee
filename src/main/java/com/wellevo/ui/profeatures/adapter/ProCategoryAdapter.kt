/*
 * Binds a list of premium feature entries to card rows, picking an icon, subtitle and progress
 * text for each entry by matching text in the entry's string form. Taps go from a touch listener
 * into performClick, then into selectItem, which hands the entry, its position and the card to the
 * registered OnItemClickListener; that listener must be set before any tap. Drag callbacks from
 * ItemTouchHelperAdapter change the shared items list in place, and moveItem writes the list to
 * SharedPreferencesTools.
 */
package com.wellevo.ui.profeatures.adapter

import android.app.Activity
import android.os.AsyncTask
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.wellevo.R
import com.wellevo.SharedPreferencesTools
import com.wellevo.database.AppDatabase
import com.wellevo.database.dao.ProCategoryDao
import com.wellevo.ui.profeatures.model.ProCategoryBean
import com.wellevo.utils.CommonUtils
import com.wellevo.utils.ItemTouchHelperAdapter
import java.util.Collections

class ProCategoryAdapter(val context: Activity, val items: ArrayList<ProCategoryBean>) :
    RecyclerView.Adapter<ViewHolder3>(), ItemTouchHelperAdapter {
    private var customClickListener: OnItemClickListener? = null
    /**
     * Set on ACTION_DOWN by any row's touch listener and read on ACTION_UP; it is one flag for the
     * whole adapter, not one per row.
     */
    private var shouldClick:Boolean = false

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }

    fun moveItem(from: Int, to: Int) {
        val `object` = items.get(from)
        items.removeAt(from)
        if (to < from) {
            items.add(to, `object`)
        } else {
            items.add(to, `object`)
        }
        items.add(to, items.get(from))
        items.removeAt(to)
        // Saves the whole list after the move, so the stored order follows items.
        SharedPreferencesTools.setOrderedItems(context, items)
    }

    /**
     * Precondition: setOntemClickListener must run first, since with no listener a tap throws
     * NullPointerException instead of being ignored.
     */
    fun selectItem(position: Int, cardView: CardView) {
        if (customClickListener != null) {
            customClickListener!!.onItemClicked(items.get(position), position, cardView)
        } else {
            throw NullPointerException()
        }
    }

    override fun onBindViewHolder(parent: ViewHolder3, position: Int) {
        // The card's transition name is the entry title, so a shared element transition can match
        // the card by title; duplicate titles give duplicate transition names.
        ViewCompat.setTransitionName(parent.cardView, items[position].title)



        // Hides the view_layout child on the last row only; with 7 items, position 6 hides it and
        // positions 0 to 5 show it, and each bind sets it again because rows are recycled.
        if (position == itemCount - 1) {
            parent.view.visibility = View.GONE
        } else {
            parent.view.visibility = View.VISIBLE
        }
        // Returns true for every event and so consumes the whole gesture, which means the click
        // listener below runs only through performClick on ACTION_UP.
        parent.cardView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_DOWN -> {
                        shouldClick = true
                    }
                    MotionEvent.ACTION_UP -> {
                        if (shouldClick == true) {
                            view.performClick()
                        }
                    }
                    else -> {
                    }
                }
                return true
            }
        })
       parent.cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the position at tap time instead of the bound position, because a drag can
                // move the row after binding; the range check drops taps on rows no longer in
                // items.
                val currentPosition = parent.layoutPosition
                if (currentPosition in items.indices) {
                    selectItem(currentPosition, parent.cardView)
                }
            }
        })
        if (parent.titleTV != null) {
            parent.titleTV.setText(items[position].title)

        }

        // Picks the row content by a substring of the entry's toString, so the order of these
        // checks decides which branch wins if one string holds more than one phrase.
        if (items[position].toString().contains("Craving Resistance Progress")) {
            if (context != null) {
                Glide.with(context)
                    .load(R.mipmap.ic_craving_resistance)
                    .into(parent.imageView)
                parent.subTitle.setText("Record cravings and craving details, monitor craving progress*")
                // The timestamp shows only when proValue's text is not empty; it is converted from
                // UTC to local time and reformatted from yyyy-MM-dd HH:mm:ss to dd MMM yyyy hh:mm
                // a.
                if (items[position].proValue.toString().length > 0) {
                    parent.last_craving.visibility = View.GONE
                    parent.last_craving.setText(
                        context.resources.getString(R.string.last_craving)
                    )
                    if (parent.descriptionTV != null) {
                        parent.descriptionTV.setText(
                            CommonUtils.getDateInFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMM yyyy hh:mm a",
                                CommonUtils.convertUTCToLocalAMPM(items[position].proValue.toString())!!
                            )
                        )
                    }
                }
            }
        } else if (items[position].toString().contains("Guided Breathing Exercises and Techniques")) {
            // proValue must be non-null and parse as an integer here, or the code throws; proValue
            // 3 gives the text 3 followed by the exercises_completed string.
            if (Integer.parseInt(items[position].proValue!!) > 1) {
                if (parent.descriptionTV != null) {
                    parent.descriptionTV.setText(
                        "${items[position].proValue} " + context.resources.getString(
                            R.string.exercises_completed
                        )
                    )
                }
            } else {
                if (parent.descriptionTV != null) {
                    parent.descriptionTV.setText(
                        "${items[position].proValue} " + context.resources.getString(
                            R.string.exercises_completed
                        )
                    )
                }
            }
            parent.subTitle.setText("Guided breathing exercises to assist with nicotine withdrawal and craving ")
            if (context != null) Glide.with(context).load(R.mipmap.ic_guided_breathing)
                .into(parent.imageView)
        } else if (items[position].toString().contains("Nicotine Withdrawal Tips")) {
            // Shows the count of tips read; proValue 5 gives 5 followed by the tips_read string.
            if (parent.descriptionTV != null) {
                parent.descriptionTV.setText(
                    "${items[position].proValue} " + context.resources.getString(
                        R.string.tips_read
                    )
                )
            }
            parent.last_craving.visibility = View.GONE
            if (context != null) {
                Glide.with(context)
                    .load(R.mipmap.ic_nicotine_withdrawal)
                    .into(parent.imageView)
            }
            parent.subTitle.setText("View our best tips to beat nicotine withdrawal symptoms")
        } else if (items[position].toString().contains("Quit Vaping Journal")) {
            // As with breathing, proValue must parse as an integer; 2 gives 2 followed by the
            // entries string.
            if (Integer.parseInt(items[position].proValue!!) > 1) {
                if (parent.descriptionTV != null) {
                    parent.descriptionTV.setText(
                        "${items[position].proValue} " + context.resources.getString(
                            R.string.entries
                        )
                    )
                }
            } else {
                if (parent.descriptionTV != null) {
                    parent.descriptionTV.setText(
                        "${items[position].proValue} " + context.resources.getString(
                            R.string.entries
                        )
                    )
                }
            }
            parent.last_craving.visibility = View.GONE
            if (context != null) Glide.with(context).load(R.mipmap.ic_quit_journal)
                .into(parent.imageView)
            parent.subTitle.setText("Record and view open ended journal entries")
        } else if (items[position].toString().contains("Quit Announcement Posts")) {
            // This branch sets no descriptionTV text.
            parent.subTitle.setText("Make a post to social media announcing your decision to quit vaping")
            parent.last_craving.visibility = View.GONE
            if (context != null) Glide.with(context).load(R.mipmap.ic_accountability_posts)
                .into(parent.imageView)
        } else if (items[position].toString().contains("Saving Goals")) {
            // The goal count goes into last_craving, which the line above hides, so it is not seen
            // unless that visibility changes.
            parent.last_craving.visibility = View.GONE
            parent.last_craving.setText(
                "${items[position].savingGoalCount} " + context.resources.getString(
                    R.string.goals_recorded
                )
            )
            if (context != null) {
                Glide.with(context)
                    .load(R.mipmap.ic_savings_goals)
                    .into(parent.imageView)
                parent.subTitle.setText("Record things you'd like to buy, recieve notification when you've saved enough from quitting to purchase*")
                // Same timestamp handling as the craving branch: shown only for a non-empty
                // proValue, converted from UTC and reformatted.
                if (items[position].proValue.toString().length > 0) {
                    if (parent.descriptionTV != null) {
                        parent.descriptionTV.setText(
                            CommonUtils.getDateInFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                "dd MMM yyyy hh:mm a",
                                CommonUtils.convertUTCToLocalAMPM(items[position].proValue.toString())!!
                            )
                        )
                    }
                }
            }
        } else if (items[position].toString().contains("Custom Push Notifications")) {
            // Shows the number of notifications set; proValue 4 gives 4 followed by the
            // notification_set string.
            if (parent.descriptionTV != null) {
                parent.descriptionTV.setText(
                    "${items[position].proValue} " + context.resources.getString(
                        R.string.notification_set
                    )
                )
            }
            parent.subTitle.setText("Set and receive preset or custom notifications to help you stay vape away")
            parent.last_craving.visibility = View.GONE
            if (context != null) Glide.with(context).load(R.mipmap.ic_custom_notification)
                .into(parent.imageView)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder3 {

        // Inflates with attachToRoot false, because RecyclerView attaches the row to the list
        // itself.
        val row: View = LayoutInflater.from(context)
            .inflate(R.layout.subscribe_package_row, parent, false)

        return ViewHolder3(row);
    }


    /**
     * onItemClicked receives the tapped entry, its layout position and its card; onDragListener
     * takes a view holder.
     */
    interface OnItemClickListener {
        fun onItemClicked(articlesListBean: ProCategoryBean, position: Int, flowerIV: CardView)

        fun onDragListener(viewHolder: RecyclerView.ViewHolder)
    }

    /**
     * Inserts the list passed as the first parameter through ProCategoryDao.insertAll on a
     * background thread, reaching AppDatabase through the application context from FacebookSdk; a
     * null dao throws NullPointerException.
     */
    private class InsertProcategoryTask() :
        AsyncTask<ArrayList<ProCategoryBean>, Void, Void>() {
        override fun doInBackground(vararg params: ArrayList<ProCategoryBean>?): Void? {
            val proCategoryDao: ProCategoryDao? = AppDatabase.getInstance(
                FacebookSdk.getApplicationContext()
            )?.proCategoryDao()
            if (proCategoryDao != null) {
                proCategoryDao.insertAll(params[0]!!)
            } else {
                throw NullPointerException()
            }
            return null

        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(result: Void?) {
        }
    }

    /**
     * Removes the entry and notifies RecyclerView so it can animate the removal; the order is not
     * saved here.
     */
    override fun onItemDismiss(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Swaps the two entries once per callback, so dragging from 2 to 3 swaps them and a longer
     * drag becomes a chain of swaps; returning true accepts the move, and only moveItem saves the
     * order.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        println("ITEMS:- "+ " adapter "+ " onItemMove" +"_")
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun getItemCount(): Int {
       return items.size
    }
}
