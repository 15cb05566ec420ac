/*
 * RecyclerView adapter that keeps items in its own list and takes view types and holders from an
 * ItemTypeRegistry keyed by item class; the list is replaced silently by setItems or with animated
 * updates by dispatchDiff.
 */
package com.example.savefromNew.common.ui.recycler

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DiffRecyclerAdapter(
    bindAction: ((Any, Bundle?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor() : this(null)

    val registry = ItemTypeRegistry(bindAction)
    val items = ArrayList<Any>()

    var diffCalculator: ((oldList: List<Any>, newList: List<Any>) -> DiffUtil.Callback)? = null

    /**
     * No notify call happens here; callers must refresh the view themselves.
     */
    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
    }

    fun dispatchDiff(items: List<Any>) {
        // Throws IllegalArgumentException when diffCalculator is unset; it receives the live items
        // list, not a copy.
        requireNotNull(diffCalculator?.invoke(this.items, items)) {
            "getDiffUtilsCallback() doesn't determined"
        }.run {
            // The diff must be calculated before setItems clears that same list, and dispatched
            // after, so notified positions match the new items.
            val diffResult = DiffUtil.calculateDiff(this)
            setItems(items)
            diffResult.dispatchUpdatesTo(this@DiffRecyclerAdapter)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return registry.setupItemViewType(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return registry.createViewHolder(parent, viewType)
    }

    /**
     * Holders are cast to BindingRecyclerHolder.Holder, so any other holder type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as BindingRecyclerHolder.Holder).bindItem(item)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BindingRecyclerHolder.Holder).unbindItem()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
