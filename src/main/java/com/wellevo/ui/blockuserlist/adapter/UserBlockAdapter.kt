/*
 * Binds each UserBlockListBean to a row that shows the name, avatar, block date and a pro badge,
 * and forwards taps on the row's block text to the listener set through setOntemClickListener.
 */
package com.wellevo.ui.blockuserlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.blockuserlist.model.UserBlockListBean
import com.wellevo.utils.CommonUtils

class UserBlockAdapter(val context: Context, val items:ArrayList <UserBlockListBean>):RecyclerView.Adapter<ViewHolderClass>() {

    private var customClickListener: OnItemClickListener? = null


    /**
     * Must be called before any row's block text is tapped, because the click handler dereferences
     * the listener with !!.
     */
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }




    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolderClass {
       return ViewHolderClass(
            LayoutInflater.from(context).inflate(R.layout.row_user_block,parent,false))
    }

    override fun onBindViewHolder(parent: ViewHolderClass, position: Int) {
        parent.userNameTV?.text = items[position].userName
        // The image is loaded only when checkString accepts the value; otherwise the placeholder
        // is shown.
        if (CommonUtils.checkString(items[position].userImage))
            CommonUtils.showProfile(context, (items[position].userImage), parent.userIV)
        else
            CommonUtils.showProfile(context, null, parent.userIV)

        // A new listener is attached on every bind and replaces the one left from the holder's
        // earlier row.
        parent.blockTV.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                customClickListener!!.onItemClicked(items[position])
            }
        })

        // Reformats created_at from yyyy-MM-dd HH:mm:ss text to day, short month and year;
        // created_at must not be null.
        parent.block_date?.text= CommonUtils.getDateInFormat(
            "yyyy-MM-dd HH:mm:ss",
            "dd MMM, yyyy",
            items[position].created_at!!
        )
        // Both branches set visibility because a recycled holder keeps the previous row's state;
        // isProUSer must not be null.
        if (items[position].isProUSer!!) {
            parent.pro_user.visibility = View.VISIBLE
        }
        else{
            parent.pro_user.visibility=View.GONE
        }

    }

    override fun getItemCount(): Int {
        return  items.size
    }

    interface OnItemClickListener {
        fun onItemClicked( userBlockListBean: UserBlockListBean)
    }
}
