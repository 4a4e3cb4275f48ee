/*
 * Looks up a comment row's title, time, description and delete views once, so later binding can
 * reuse them.
 */
package com.wellevo.ui.replies.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.wellevo.R

class ViewHold(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The text views become null if their id is absent, while the delete icon cast throws instead.
     */
    val titleTV: TextView? = view.findViewById(R.id.titleTV) as TextView?
    val commentTimeTV: TextView? = view.findViewById(R.id.commentTimeTV) as TextView?
    val descriptionTV: TextView? = view.findViewById(R.id.descriptionTXT) as TextView?
    val deleteIV: ImageView = view.findViewById(R.id.deleteIV) as ImageView


}
