/*
 * Shows a list of signup images as circular avatars in a RecyclerView. Each row inflates
 * custom_signup_image, and Glide loads the bean's imageUrl into its CircleImageView.
 */
package com.wellevo.ui.signup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wellevo.R
import com.wellevo.ui.signup.model.SignupImageListBean

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * The adapter reads imageList directly, so a caller that changes the list must call a notify
 * method itself.
 */
class SignupImageAdapter(
    val context: Context, val imageList: ArrayList<SignupImageListBean>,
) : RecyclerView.Adapter<SignupImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.custom_signup_image, parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemData = imageList[position]
        context?.let {
            // If the URL is null or fails to load, Glide shows ic_user_icon instead.
            Glide.with(it).load(itemData.imageUrl).error(R.mipmap.ic_user_icon)
                .into(holder.signupImage!!)
        }

    }

    override fun getItemCount(): Int {
        // The row count always matches the list's current size.
        return imageList.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val signupImage: CircleImageView? = itemView.findViewById(R.id.signupImage)
    }
}
