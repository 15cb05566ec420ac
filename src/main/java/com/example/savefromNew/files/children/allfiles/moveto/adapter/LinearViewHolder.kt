/*
 * Binds one row of the move-to list in linear mode. Media files load a cropped, rounded thumbnail
 * from their path, with the type icon as placeholder; other files show only the type icon.
 */
package com.example.savefromNew.files.children.allfiles.moveto.adapter

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LinearViewHolder(parent: ViewGroup) : BindingRecyclerHolder<FileMoveToLinearViewObject>(parent) {

    val binding: ItemFilesLinearBinding by ViewBindingProperty(ItemFilesLinearBinding::inflate)

    override fun bind(item: FileMoveToLinearViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        binding.ivMenu.visibility = View.GONE
        if (item.isVideoOrImage) {
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                , 0)
            )
            // The type icon stays visible while the thumbnail loads.
            val iconView = binding.ivIcon
            Glide.with(iconView.context)
                .load(item.path)
                .placeholder(item.placeholder)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(iconView)
        } else {
            // Clearing cancels any thumbnail request left from an earlier bind of this recycled
            // row, so a late load cannot overwrite the icon set next.
            Glide.with(binding.ivIcon.context).clear(binding.ivIcon)
            binding.ivIcon.setImageResource(item.placeholder)
        }
        // Same listener as the grid holder, but with the value 4.
        binding.root.setOnClickListener(ChooserClickListener(this, item, 4))
    }
}
