package com.wellevo.utils

/**
 * An adapter whose rows can be dragged to a new place or swiped away.
 */
interface ItemTouchHelperAdapter {
    /** Moves the row at fromPosition to toPosition; true when it was moved. */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    /** Removes the row swiped away at position. */
    fun onItemDismiss(position: Int)
}
