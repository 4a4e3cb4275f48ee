/*
 * Describes one product image entry of a recommendation, with product, brand, link and
 * discount-code fields as nullable strings, and is Serializable so it can be stored or passed in
 * Java-serialized form. Four fields are private and reached only through get and set methods.
 */
package com.wellevo.ui.recomendations.model

import java.io.Serializable

class RecommendationsImageBean : Serializable {
    var id: String? = null
    private var product_name: String? = null
    private var product_id: String? = null
    var description: String? = null
    var image: String? = null
    var url: String? = null
    private var vaping_amount: String? = null
    var brandImageUrl: String? = null
    var brandName: String? = null
    private var image_url: String? = null
    var webUrl: String? = null
    var visitURL: String? = null
    var discountCode: String? = null

    fun getProductName(): String? = product_name

    /**
     * These setters take non-null strings only, so once set, a field cannot be reset to null
     * through them, while the getters return null until a setter runs.
     */
    fun setProductName(product_name: String) {
        this.product_name = product_name
    }

    fun getProductId(): String? = product_id

    fun setProductId(product_id: String) {
        this.product_id = product_id
    }

    fun getVapingAmount(): String? = vaping_amount

    fun setVapingAmount(vaping_amount: String) {
        this.vaping_amount = vaping_amount
    }

    fun getImageUrl(): String? = image_url

    fun setImageUrl(image_url: String) {
        this.image_url = image_url
    }

}
