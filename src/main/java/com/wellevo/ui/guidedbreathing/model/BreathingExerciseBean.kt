package com.wellevo.ui.guidedbreathing.model

/**
 * A guided breathing exercise; a stored row is a finished exercise waiting to be synced.
 */
class BreathingExerciseBean {
    var id: Int? = null
    var title: String? = null
    var image: String? = null
    var media: String? = null
    var media_url: String? = null
}
