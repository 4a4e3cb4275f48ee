/*
 * Binds a list of article beans into articles_row cards, filling in text, loading or clearing the
 * image with Glide, and playing a fall-down animation on each bind. Taps on a card are passed,
 * with the bean and the card view, to the listener set through setOntemClickListener. Each card
 * gets the article title as its shared-element transition name, so the receiver can animate it.
 */
package com.wellevo.ui.withdrawaltips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.wellevo.R
import com.wellevo.ui.news.model.ArticlesListBean
import com.wellevo.utils.CommonUtils

class NewsArticleAdapter (val itemsCells:ArrayList<ArticlesListBean>) : RecyclerView.Adapter<NewsArticleAdapter.ViewHolder>() {
    lateinit var context: Context
    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    private  var customClickListener : OnItemClickListener?=null
    interface OnItemClickListener{
        fun  onItemClicked(articlesListBean: ArticlesListBean,cardView: CardView)
    }

    fun setOntemClickListener( mItemClick: OnItemClickListener ){
        customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.articles_row, parent, false)
        val vh = ViewHolder(v)
        // Captured here and read in onBindViewHolder, so binding relies on a holder having been
        // created first.
        context =  parent.context
        return vh
    }
    override fun getItemCount(): Int {
        return itemsCells.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView

        // Articles with equal titles end up with the same transition name.
        ViewCompat.setTransitionName(itemView.findViewById<CardView>(R.id.cardView), itemsCells[position].title)

        val animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down)
        holder.itemView.visibility =View.VISIBLE;

        holder.itemView.startAnimation(animation)
        itemView.findViewById<TextView>(R.id.titleTV)?.text =  itemsCells[position].title
        itemView.findViewById<TextView>(R.id.descriptionTV)?.text =  itemsCells[position].description
        itemView.findViewById<TextView>(R.id.authorNameTV)?.text =  itemsCells[position].author_name
        itemView.findViewById<TextView>(R.id.titleTV)?.text =  itemsCells[position].title
        // There is no safe call here, unlike the fields above, so a layout without timeTV fails at
        // bind.
        itemView.findViewById<TextView>(R.id.timeTV).text =  itemsCells[position].created_at

        // The else branch cancels any pending Glide load and empties the view, so a recycled row
        // does not keep a previous article's picture.
        if(CommonUtils.checkString(itemsCells[position].image_url)){
            context?.let {
                Glide
                    .with(it)
                    .load(itemsCells[position].image_url)
                    .into(itemView.findViewById<ImageView>(R.id.imageView))
            }
        } else {
            val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
        }

        itemView.findViewById<CardView>(R.id.cardView).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Uses the position captured at bind time; with no listener set, the !! throws on
                // tap.
                customClickListener!!.onItemClicked(itemsCells[position],itemView.findViewById<CardView>(R.id.cardView))
            }

        })
    }


}
