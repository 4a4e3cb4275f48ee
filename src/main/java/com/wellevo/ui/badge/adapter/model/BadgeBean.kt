/*
 * Serializable holder for one badge's display data. Every field is nullable except trophyValue,
 * which defaults to "0".
 */
package com.wellevo.ui.badge.adapter.model

import java.io.Serializable

class BadgeBean : Serializable {
    var id: Int? = null
    var path: String? = null
    var type: String? = null
    var progresstype: String? = null
    /**
     * Kept as text and starts at "0", so it is never null.
     */
    var trophyValue = "0"
    var title: String? = null
    var imageType: String? = null
    var trophyImage: String? = null
    var imageUrl: String? = null
    var imageName: String? = null
    var id1: Int? = null
    /**
     * Prints every field except id1.
     */
    override fun toString(): String {
        return ("BadgeBean{" +
                "\n(id=" + id +
                ", path=" + path +
                ", " +
                " type=" + type +
                ", progresstype=" + progresstype +
                ", trophyValue=" + trophyValue +
                ",title=" + title +
                ",imageType=" + imageType +
                ",trophyImage=" + trophyImage +
                ", imageUrl=" + imageUrl +
                ", imageName=" + imageName + ')')
    }
}
