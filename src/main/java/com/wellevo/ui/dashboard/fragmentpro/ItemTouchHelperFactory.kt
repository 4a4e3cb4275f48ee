package com.wellevo.ui.dashboard.fragmentpro

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.wellevo.SharedPreferencesTools
import com.wellevo.ui.profeatures.adapter.ProCategoryAdapter
import com.wellevo.ui.profeatures.adapter.ViewHolder3

/**
 * Drag-to-reorder for the pro category cards. A long press lifts a card, each step up or down
 * moves it through the adapter's ItemTouchHelperAdapter.onItemMove, and the drop saves the new
 * order through SharedPreferencesTools, from which ProFragment reads the list back.
 */
class ItemTouchHelperFactory : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Vertical drag only, no swipe.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return (recyclerView.adapter as ProCategoryAdapter).onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Not reached: getMovementFlags allows no swipe direction.
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder is ViewHolder3) {
            viewHolder.onItemSelected()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        if (viewHolder is ViewHolder3) {
            viewHolder.onItemClear()
        }
        SharedPreferencesTools.setOrderedItems(recyclerView.context, (recyclerView.adapter as ProCategoryAdapter).items)
    }
}
