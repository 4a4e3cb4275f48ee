/*
 * A PagerAdapter that builds one product page per recommendation item, showing a brand logo or
 * brand name, the product name, price, an optional discount code, the description, a visit link
 * and a product image. instantiateItem inflates and fills each page, adds it to the ViewPager and
 * returns the view itself as the page key, which isViewFromObject and destroyItem rely on. The
 * page count comes from the imagesSize argument, while each page reads imagesList by position.
 * Descriptions longer than 85 characters are cut and end in a clickable read-more link that opens
 * ProductDetailWebViewActivity, so the context must be an Activity.
 */
package com.wellevo.ui.recomendations.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.wellevo.R
import com.wellevo.ui.productdetailwebview.ProductDetailWebViewActivity
import com.wellevo.ui.recomendations.model.RecommendationsImageBean
import com.wellevo.utils.AppConstants
import com.wellevo.utils.CommonUtils

class RecommendationViewPager(
    private val context: Context,
    private val imagesList: ArrayList<RecommendationsImageBean>,private val imagesSize:Int) : PagerAdapter() {

    val MAX_LINES = 3
    private var layoutInflater: LayoutInflater? = null

    override fun getCount(): Int {
        // Positions up to imagesSize - 1 are used to index imagesList, so imagesSize must not
        // exceed the list size or instantiateItem throws IndexOutOfBoundsException.
        return imagesSize
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The key returned from instantiateItem is the page view, so an identity check is enough.
        return view === `object`
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the view is attached to the pager by hand before it is
        // returned.
        val viewimg = layoutInflater!!.inflate(R.layout.custom_layout_view_pager, null)

        val parentView = viewimg.findViewById<RelativeLayout>(R.id.parentView)
        val textInitial = viewimg.findViewById<TextView>(R.id.textInitial)
        val imageView = viewimg.findViewById<ImageView>(R.id.brand_logoIV)

        val productName = viewimg.findViewById<TextView>(R.id.productName)
        val amount = viewimg.findViewById<TextView>(R.id.amount)
        val discount = viewimg.findViewById<TextView>(R.id.discount)
        val descriptionTV = viewimg.findViewById<TextView>(R.id.descriptionTV)
        val visit = viewimg.findViewById<TextView>(R.id.visit)
        val productImage = viewimg.findViewById<ImageView>(R.id.productImage)


        // A non-empty brand image URL shows the logo through Glide, with the splash logo on load
        // failure; otherwise the logo is hidden and the capitalised brand name is shown as text.
        if (imagesList[position].brandImageUrl!! != "") {
            imageView.visibility = View.VISIBLE
            textInitial.visibility = View.GONE
            Glide.with(context).load(imagesList[position].brandImageUrl)
                .error((R.mipmap.splash_logo))
                .into(imageView)

        } else {
            imageView.visibility = View.GONE
            textInitial.visibility = View.VISIBLE
            textInitial.text = CommonUtils.firstLetterCapital(imagesList[position].brandName!!)
        }
        visit.text = context.getString(R.string.visit_text ) +" "+ CommonUtils.firstLetterCapital(imagesList[position].brandName!!)
        productName.text = CommonUtils.firstLetterCapital(imagesList[position].getProductName()!!)
        amount.text = "$" + CommonUtils.firstLetterCapital(imagesList[position].getVapingAmount()!!)
        // The discount view is hidden when the code is null or empty, so an empty code leaves no
        // blank label.
        if (imagesList[position].discountCode != null && imagesList[position].discountCode!!.isNotEmpty()) {
            discount.visibility = View.VISIBLE
            discount.text = CommonUtils.firstLetterCapital(imagesList[position].discountCode!!)
        } else {
            discount.visibility = View.GONE
        }


        // Uses the product name as the shared-element transition name for the product image.
        ViewCompat.setTransitionName(productImage,  imagesList[position].getProductName())
        // Only descriptions over 85 characters get the read-more treatment, so a 200-character
        // description shows its first 85 characters plus the link; shorter ones are rendered as
        // HTML with newlines removed.
        if (imagesList[position].description!!.length > 85) {
            val text =
                CommonUtils.firstLetterCapital(imagesList[position].description!!)
            addReadMore(
                text, descriptionTV,
                imagesList[position],productImage
            )
        } else {
            descriptionTV.text = Html.fromHtml(imagesList[position].description!!.trim()
                .replace("\n", ""))
        }


        visit.setOnClickListener {
            val intent: Intent
            if (imagesList[position].visitURL!!.startsWith(context.resources.getString(R.string.http))) {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(imagesList[position].visitURL!!)
                )
            } else {
                intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://" + imagesList[position].visitURL)
                )
            }

            context.startActivity(intent)


        }



        if (imagesList.size > 0) {

            Glide.with(context)
                .load(imagesList[position].getImageUrl())
                .error((R.mipmap.ic_guided_breathing))
                .into(productImage)
        } else {

            Glide.with(context)
                .load((R.mipmap.ic_guided_breathing))
                .into(productImage);
        }

        viewimg.setOnClickListener(View.OnClickListener {
            if (position != 0) {
            }
        })

        val vp = container as ViewPager
        // The returned view becomes this page's key, matched later by isViewFromObject and removed
        // in destroyItem.
        vp.addView(viewimg, 0)
        return viewimg
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        val vp = container as ViewPager
        val view = `object` as View
        // Removes the page created by instantiateItem, which returned the view itself as its key.
        vp.removeView(view)

    }

    /**
     * Replaces the description with a truncated, single-line preview whose ending opens the
     * product's web page in ProductDetailWebViewActivity when tapped.
     */
    private fun addReadMore(
        text: String, textView: TextView,
        imageBeans: RecommendationsImageBean, parentView: ImageView,
    ) {
        val plainText: CharSequence

        // Non-breaking space entities are stripped before HTML parsing; the later toString() drops
        // any HTML styling, so the preview is plain text.
        plainText = Html.fromHtml(text.replace("&nbsp;", ""))
        // First 85 characters followed by the "read more" link text
        val readMore: CharSequence = plainText.subSequence(0, minOf(85, plainText.length)).toString().trim().replace("\n", "") + context.getString(R.string.read_more)
        val ss = SpannableString(readMore)
        // The span covers only the final 10 characters of the string, so a 100-character string is
        // clickable at indices 90 to 100 and the rest stays plain.
        ss.setSpan(object : ClickableSpan() {
            @SuppressLint("MissingPermission")
            override fun onClick(widget: View) {
                // we have just one link to click in TextView so we don't need to check which span called ?
                println("recommendation_img:-  clicked $text")
                val search = Intent(context, ProductDetailWebViewActivity::class.java)
                search.putExtra(AppConstants.PRODUCT_NAME, imageBeans.getProductName())
                search.putExtra(AppConstants.WEB_VIEW_URL, imageBeans.webUrl)
                // The cast requires an Activity context, both for this launch and for the slide
                // transition that follows.
                val activity: Activity = (context as Activity)

                activity.startActivity(search)
                activity.overridePendingTransition(
                    R.anim.slide_for_in,
                    R.anim.slide_for_out
                )
            }

            // Draws the link in red without an underline, using the theme-aware getColor on API 23
            // and above and the older overload below it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ds.color = context.resources.getColor(R.color.red, context.theme)
                } else {
                    ds.color = context.resources.getColor(R.color.red)
                }
            }
        }, ss.length - 10, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }


}
