/*
 * A serializable holder for one signup image entry, filled field by field.
 */
package com.wellevo.ui.signup.model

import java.io.Serializable

class SignupImageListBean : Serializable {
    var imageUrl: String? = null
    var id: String? = null
    var commentCount: String? = null
    private var profile_image: String? = null
}
