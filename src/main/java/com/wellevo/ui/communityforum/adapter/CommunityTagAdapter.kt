/*
 * Fills the horizontal tag strip inside a forum row, turning each TagListBean into a label that
 * shows its title. The label's background is a shared drawable tinted according to that title. The
 * list is fixed at construction and read directly by the bind and the item count.
 */
package com.wellevo.ui.communityforum.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.R
import com.wellevo.ui.communityforum.model.TagListBean

class CommunityTagAdapter(
    val context: Context,val items: ArrayList<TagListBean>
) : RecyclerView.Adapter<CommunityTagAdapter.ViewHolders>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolders {
        val rowItems =
            LayoutInflater.from(context).inflate(R.layout.community_tag_row, parent, false)
        return ViewHolders(rowItems)
    }

    override fun onBindViewHolder(holder: ViewHolders, position: Int) {

            holder.txt_just_quit.text = items[position].title

            // The drawable is fetched and wrapped again on every bind, so each label gets its tint
            // applied before it becomes the background.
            val drawable = AppCompatResources.getDrawable(context, R.drawable.bg_light_red)
            val wrappedDrawable = DrawableCompat.wrap(drawable!!)


        // The exact, case-sensitive title picks the tint. Six known titles each have their own
        // colour, and any other title, such as "general" in lower case, falls through to the final
        // branch's colour.
        if (items[position].title == "About to Quit") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#0AD77A"))
            holder.txt_just_quit.background=wrappedDrawable
        }  else if (items[position].title == "Struggling") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#E44248"))
            holder.txt_just_quit.background=wrappedDrawable

        }
            else if (items[position].title=="General") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FF4619"))
            holder.txt_just_quit.background=wrappedDrawable
        }
        else if (items[position].title=="Stay Strong") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#D82DCB"))
            holder.txt_just_quit.background=wrappedDrawable
        }
        else if (items[position].title == "Success") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#FFC001"))
            holder.txt_just_quit.background=wrappedDrawable

        }
        else if (items[position].title == "Advice") {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4C22D8"))
            holder.txt_just_quit.background=wrappedDrawable

        }else {

            DrawableCompat.setTint(wrappedDrawable, Color.parseColor("#4CB4E1"))
            holder.txt_just_quit.background=wrappedDrawable
        }

        }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolders(view: View) : RecyclerView.ViewHolder(view) {
        val txt_just_quit: TextView = view.findViewById(R.id.txt_just_quit)

    }
}
