/*
 * A RecyclerView adapter in which each row shows a swipeable carousel of the images in one
 * RecommendationsListBean, with a row of bullet dots marking the current page. onCreateViewHolder
 * stores the parent's context in a shared field, which onBindViewHolder and addDots use later, so
 * binding only works after a holder has been created. Each bind clears the old dots and removes
 * the page listener left in the pager's tag before it attaches a new RecommendationViewPager. Card
 * taps go to the registered OnItemClickListener.
 */
package com.wellevo.ui.recomendations.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.wellevo.R
import com.wellevo.ui.recomendations.model.RecommendationsBean
import com.wellevo.ui.recomendations.model.RecommendationsListBean
import com.wellevo.utils.HeightWrappingViewPager

class RecommendationsAdapter(val itemsCells: ArrayList<RecommendationsListBean>) : RecyclerView.Adapter<RecommendationsAdapter.ViewHolder?>() {
    private var customClickListener: OnItemClickListener? = null
    val viewPagerAdapter: Void? = null
    lateinit var context: Context

    var viewPager: ViewPager? = null

    private var dotscount = 0
    var imgSize: Int?=0

    interface OnItemClickListener{
        fun onItemClicked(recommendationsBean: RecommendationsBean)
    }

    /**
     * Must be called before the user taps a card, because the tap handler dereferences the
     * listener with !!.
     */
    fun setOntemClickListener(mItemClick: OnItemClickListener) {
        customClickListener = mItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val search: View = LayoutInflater.from(parent.context).inflate(R.layout.custom_recommendations_item, parent, false)

        // The latest parent's context is shared by all rows and used for the page adapters and dot
        // views.
        context = parent.context

        return ViewHolder(search)
    }

    override fun getItemCount(): Int {
        return itemsCells.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemOnPosition: RecommendationsListBean = itemsCells[position]
        // Recycled holders still carry dots and a page listener from their previous item; removing
        // the listener kept in the tag stops it from recolouring this row's new dots.
        holder.sliderDotspanel.removeAllViews()
        (holder.viewPager.tag as? ViewPager.OnPageChangeListener)?.let { holder.viewPager.removeOnPageChangeListener(it) }

        // imageList is asserted non-null; an empty list builds no adapter and no dots.
        if (itemOnPosition.imageList!!.isNotEmpty()) {
            val viewPagerAdapter = RecommendationViewPager(context, itemOnPosition.imageList!!,itemOnPosition.imageList!!.size)
            holder.viewPager.adapter = viewPagerAdapter
            holder.viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


            // Dots are added only for two or more images, so a single-image row has no indicator.
            if (itemOnPosition.imageList!!.size > 1) {
                addDots(holder.viewPager, viewPagerAdapter, holder.sliderDotspanel, itemOnPosition.imageList!!.size)
            }
        }

        holder.card_view.setOnClickListener {
            // The listener receives a newly created RecommendationsBean, not data taken from this
            // row.
            customClickListener!!.onItemClicked(RecommendationsBean())
        }

    }

    /**
     * Creates one bullet TextView per page, with the first white and the rest bg_color, and
     * attaches a page listener that moves the white highlight.
     */
    fun addDots(
        viewPager: ViewPager,
        viewPagerAdapter: RecommendationViewPager,
        sliderDotspanel: LinearLayout,
        dotscount: Int
    ) {

        // List to hold our text view array
        val dots = arrayOfNulls<TextView>(dotscount)

        // Remove old dots
        sliderDotspanel.removeAllViews()
        // Add new dots
        for (i in 0 until dotscount) {
            dots[i] = TextView(context)
            dots[i]?.text = Html.fromHtml("&#8226;")
            dots[i]?.textSize = 50F
            dots[i]?.setTextColor(context.resources.getColor(R.color.bg_color))
            sliderDotspanel.addView(dots[i])
        }


        // Set the first dot as selected state
        if (dotscount > 0) {
            dots[0]?.setTextColor(context.resources.getColor(R.color.white))
        }




        // The listener is also stored in the pager's tag so the next bind of this holder can find
        // and remove it.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                for (i in dots.indices) {
                    dots[i]?.setTextColor(context.resources.getColor(R.color.bg_color))
                }

                    // Selecting page 2 of 3 resets all three dots to bg_color, then whitens
                    // dots[2].
                    dots[position]?.setTextColor(context.resources.getColor(R.color.white))

            }

            override fun onPageScrollStateChanged(state: Int) {}
        }.also { viewPager.tag = it })
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val viewPager: HeightWrappingViewPager = itemView.findViewById(R.id.pager)
        val sliderDotspanel: LinearLayout  = itemView.findViewById(R.id.SliderDots)
        val card_view: CardView = itemView.findViewById(R.id.card_view)

    }
}
