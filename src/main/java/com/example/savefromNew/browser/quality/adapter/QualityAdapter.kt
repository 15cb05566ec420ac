/*
 * Adapter for the quality list that registers one holder factory per item class. DividerMarker
 * items get DividerViewHolder rows and VariantViewObject items get VariantViewHolder rows, while
 * onItemClick is handed to the base adapter.
 */
package com.example.savefromNew.browser.quality.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

internal class QualityAdapter(
    onItemClick: (Any, Bundle?) -> Unit,
) : DiffRecyclerAdapter(onItemClick) {

    private object DividerHolderFactory : (ViewGroup) -> DividerViewHolder {
        override fun invoke(it: ViewGroup) = DividerViewHolder(it)
    }

    private object VariantHolderFactory : (ViewGroup) -> VariantViewHolder {
        override fun invoke(it: ViewGroup) = VariantViewHolder(it)
    }

    init {
        registry.register(DividerMarker::class, DividerHolderFactory)
        registry.register(VariantViewObject::class, VariantHolderFactory)
    }

}
