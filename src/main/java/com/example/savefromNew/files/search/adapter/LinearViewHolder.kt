/*
 * Binds a SearchLinearViewObject into a list row with name, description, an overflow icon and a
 * single thumbnail view. Unlike the grid cell, it changes no colors or visibility. Media items
 * load their file with a fit-inside, rounded-corner transform, and other items load the
 * placeholder drawable, both into ivThumbnail.
 */
package com.example.savefromNew.files.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesLinearBinding

internal class LinearViewHolder(parent: ViewGroup) : BindingRecyclerHolder<SearchLinearViewObject>(parent) {

    object LinearBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesLinearBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemFilesLinearBinding {
            return ItemFilesLinearBinding.inflate(inflater, parent, attachToParent)
        }
    }

    private val bindingDelegate = ViewBindingProperty(LinearBindingInflater)
    private val binding by bindingDelegate

    override fun bind(item: SearchLinearViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        binding.ivMenu.setImageResource(R.drawable.ic_overflow)

        if (item.isVideoOrImage) {
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(CenterInside(), RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs), 0))
            )
            // Both branches target ivThumbnail, so Glide replaces a recycled row's earlier request
            // for that view with the new one.
            Glide.with(context).load(item.path).apply(options).into(binding.ivThumbnail)
        } else {
            Glide.with(context)
                .load(item.placeholder)
                .centerInside()
                .into(binding.ivThumbnail)
        }

        // Action 0 reports a menu tap; action 1 on the whole row reports an item tap with its
        // position.
        binding.ivMenu.setOnClickListener(
            LinearItemClickListener(this, item, 0)
        )

        getHolder().itemView.setOnClickListener(
            LinearItemClickListener(this, item, 1)
        )
    }
}
