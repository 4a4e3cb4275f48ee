/*
 * Binds chat messages to rows of one layout that holds both a sent-message bubble and a
 * received-message block, and shows one of them according to is_mine. Each row is compared by
 * from_id with the item before it, so a run of messages from one sender is drawn closer together
 * without repeating the time, avatar or name. Visibility and margins are set again on every bind
 * because RecyclerView reuses holders across positions. Long presses on received messages go to
 * the listener set through setOntemClickListener.
 */
package com.wellevo.ui.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.wellevo.R
import com.wellevo.ui.chat.model.MessageListBean
import com.wellevo.utils.CommonUtils

import org.apache.commons.lang3.StringEscapeUtils

class MessageAdapter(val context: Context, val items: ArrayList<MessageListBean>) :
    RecyclerView.Adapter<ViewH>() {
    /**
     * Null until setOntemClickListener is called; the received-message long-press handler
     * dereferences it with !!, so a listener must be set before such a press.
     */
    private var customClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(position: Int, view: View)
        fun onLongPress(messageBean: MessageListBean)
    }

    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }

    /**
     * is_mine and user_name are read with !!, so a null in either throws instead of binding.
     */
    override fun onBindViewHolder(parent: ViewH, position: Int) {
        if (items[position].is_mine!!) {
            // The cast requires rlSenderLayout's parent to be a LinearLayout; the params are
            // edited in place and set back below.
            val layoutparams = parent.rlSenderLayout.layoutParams as LinearLayout.LayoutParams
            // unescapeJava turns Java escape sequences in the stored text into real characters,
            // e.g. a backslash followed by n becomes a line break.
            parent.txtSendarMessage.text =
                StringEscapeUtils.unescapeJava(items[position].message)
            parent.txtSendTime.text = items[position].created_at
            parent.rlRecieverProfile.visibility = View.GONE
            parent.rlSenderLayout.visibility = View.VISIBLE
            parent.txtuserName.text =
                CommonUtils.firstLetterCapital(items[position].user_name!!)
            // Only rows with a previous item are compared to it; position 0 is laid out as a new sender.
            if (items.isNotEmpty()) {
                // Consecutive messages from the same sender are drawn closer together without a time
                if (position > 0 && items[position].from_id == items[position - 1].from_id) {
                    // Margins are in pixels: e.g. if items 3 and 4 both have from_id 7, row 4 gets
                    // a 10-pixel top gap and no time, while row 3 gets 40.
                    layoutparams.setMargins(0, 10, 0, 0)
                    parent.txtSendTime.visibility = View.GONE
                } else {
                    parent.txtSendTime.visibility = View.VISIBLE
                    layoutparams.setMargins(0, 40, 0, 0)
                }
                // Setting the params back makes the changed margin take effect.
                parent.rlSenderLayout.layoutParams = layoutparams
            }
        } else {
            if (items.isNotEmpty()) {
                parent.rlRecieverProfile.visibility = View.VISIBLE
                parent.rlSenderLayout.visibility = View.GONE
                // The pro badge depends only on getIsProUSer and is hidden again below for
                // continuation rows.
                if (items[position].getIsProUSer()) {
                    parent.txtuserPro.visibility = View.VISIBLE
                } else {
                    parent.txtuserPro.visibility = View.GONE
                }
                parent.txtRecieveMessage.text =
                    StringEscapeUtils.unescapeJava(items[position].message)
                // Returning true consumes the press; the item is looked up with the position
                // captured at this bind.
                parent.txtRecieveMessage.setOnLongClickListener {
                    customClickListener!!.onLongPress(items[position])
                    true
                }
                parent.txtTime.text = items[position].created_at
                parent.txtuserName.text = CommonUtils.firstLetterCapital(
                    items[position].user_name!!
                )
                if (items[position].getIsProUSer()) {
                    parent.txtuserPro.visibility = View.VISIBLE
                } else {
                    parent.txtuserPro.visibility = View.GONE
                }
                // Consecutive messages from the same sender hide the avatar, name and time
                if (position > 0 && items[position].from_id == items[position - 1].from_id) {
                    parent.recieverImage.visibility = View.GONE
                    parent.txtuserName.visibility = View.GONE
                    parent.txtTime.visibility = View.GONE
                    parent.txtuserPro.visibility = View.GONE
                    parent.txtCircle.visibility = View.GONE
                    // New WRAP_CONTENT params replace whatever the recycled view held: a 20-pixel
                    // left indent, and a 10-pixel top gap to the previous message.
                    val layoutparams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    layoutparams.setMargins(20, 10, 0, 0)
                    parent.rlRecieverProfile.layoutParams = layoutparams
                } else {
                    parent.recieverImage.visibility = View.VISIBLE
                    parent.txtuserName.visibility = View.VISIBLE
                    parent.txtTime.visibility = View.VISIBLE
                    parent.txtCircle.visibility = View.VISIBLE
                    parent.txtuserName.text = CommonUtils.firstLetterCapital(
                        items[position].user_name!!
                    )
                    val layoutparams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    // Same left indent, with a larger 40-pixel top gap that marks a new sender.
                    layoutparams.setMargins(20, 40, 0, 0)
                    parent.rlRecieverProfile.layoutParams = layoutparams
                }
            }
            // The avatar is loaded, circle-cropped, only when CommonUtils.checkString accepts
            // image_url; otherwise the placeholder is shown.
            if (CommonUtils.checkString(items[position].image_url)) {
                // circleCropTransform crops the loaded image to a circle before it is set on
                // recieverImage.
                if (context != null) Glide.with(context).load(items[position].image_url)
                    .apply(
                        RequestOptions.circleCropTransform()
                    ).into(parent.recieverImage)
            } else {
                // Passing null makes CommonUtils show the default profile image.
                CommonUtils.showProfile(context, null, parent.recieverImage)
            }
        }
    }

    /**
     * viewType is ignored, so every row inflates message_row; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewH {
        val view = LayoutInflater.from(context).inflate(R.layout.message_row, parent, false)
        return ViewH(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
