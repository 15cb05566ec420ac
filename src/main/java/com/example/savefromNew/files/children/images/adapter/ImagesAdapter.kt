/*
 * Recycler adapter for image items that picks the holder by item class: ImageGridViewHolder for
 * grid objects and ImageLinearViewHolder for linear ones. It compares list versions with
 * ImagesDiffCallback, and onAction is passed straight to DiffRecyclerAdapter.
 */
package com.example.savefromNew.files.children.images.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class ImagesAdapter(onAction: (item: Any, data: Bundle?) -> Unit) : DiffRecyclerAdapter(onAction) {

    init {
        registry.register(ImageGridViewObject::class, GridViewHolderFactory)
        registry.register(ImageLinearViewObject::class, LinearViewHolderFactory)
        // diffCalculator receives a factory, so a new ImagesDiffCallback is made for each pair of
        // old and new lists.
        diffCalculator = DiffCallbackFactory
    }

    private object GridViewHolderFactory : Function1<ViewGroup, ImageGridViewHolder> {
        override fun invoke(viewGroup: ViewGroup): ImageGridViewHolder {
            return ImageGridViewHolder(viewGroup)
        }
    }

    private object LinearViewHolderFactory : Function1<ViewGroup, ImageLinearViewHolder> {
        override fun invoke(viewGroup: ViewGroup): ImageLinearViewHolder {
            return ImageLinearViewHolder(viewGroup)
        }
    }

    private object DiffCallbackFactory : Function2<List<Any>, List<Any>, ImagesDiffCallback> {
        override fun invoke(oldList: List<Any>, newList: List<Any>): ImagesDiffCallback {
            return ImagesDiffCallback(oldList, newList)
        }
    }
}
