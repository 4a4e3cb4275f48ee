/*
 * Describes one recommended brand entry, keeping price and status as strings and its product
 * images in imageList; serializing it works because RecommendationsImageBean is also Serializable.
 */
package com.wellevo.ui.recomendations.model

import java.io.Serializable

class RecommendationsListBean : Serializable {
    var id: String? = null
    var brandName: String? = null
    var description: String? = null
    var price: String? = null
    var image: String? = null
    var status: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var brandURL: String? = null

    // Copies the items into the existing list instead of replacing it
    var imageList: ArrayList<RecommendationsImageBean> = ArrayList()
        set(value) {
            // The list object is kept, so references already taken to imageList see the replaced
            // contents.
            field.clear()
            field.addAll(value)
        }

}
