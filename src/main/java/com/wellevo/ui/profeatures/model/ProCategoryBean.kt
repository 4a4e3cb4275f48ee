/*
 * Holds one pro category row: its nullable id, title, value text and saving-goal count, with a
 * labelled debug string.
 */
package com.wellevo.ui.profeatures.model

class ProCategoryBean {
    var id: Int? = null
    var title: String? = null
    var proValue: String? = null
    var savingGoalCount: String? =null

    override fun toString(): String {
        return "ProCategoryBean{" +
                "\n(id=" + id + ", title=" + title + ",  description=" + proValue + " , savingGoalDate=" + savingGoalCount + ")"
    }
}
