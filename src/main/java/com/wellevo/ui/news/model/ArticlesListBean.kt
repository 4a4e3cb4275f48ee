/*
 * Mutable, Serializable holder for one news article: nullable string fields as received, plus a
 * Drawable slot for an image; it has no behaviour of its own.
 */
package com.wellevo.ui.news.model

import android.graphics.drawable.Drawable

import java.io.Serializable

class ArticlesListBean: Serializable {

     var title: String? = null
     var id: String? = null
     var status: String? = null
     var user_detail: String? = null
     var description: String? = null
     var image: String? = null
     var image_url: String? = null
     var author_name: String? = null
     var url: String? = null
     var created_at: String? = null
     var updated_at: String? = null
     var drawable: Drawable? = null




}
