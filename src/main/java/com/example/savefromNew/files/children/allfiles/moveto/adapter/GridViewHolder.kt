/*
 * Binds one grid cell of the move-to list. Media files show a cropped, rounded preview behind
 * dimmed text, while other files show a type icon above a transparent bottom bar. Holders are
 * recycled, so each branch sets every color and visibility that the other branch changes; leaving
 * one out would carry the previous item's look over.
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
import com.example.savefromNew.databinding.ItemFilesGridBinding
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GridViewHolder(parent: ViewGroup) : BindingRecyclerHolder<FileMoveToGridViewObject>(parent) {

    val binding: ItemFilesGridBinding by ViewBindingProperty(ItemFilesGridBinding::inflate)

    override fun bind(item: FileMoveToGridViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        // The menu icon is always hidden on this screen.
        binding.ivMenu.visibility = View.GONE
        if (item.isVideoOrImage) {
            // Crops to fill the view first, then rounds the corners with the xs corner radius and
            // a margin of zero.
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                , 0)
            )
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            // Dimmed bar under the light text that sits over the preview image.
            binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, R.color.background_dimmer))
            binding.ivType.visibility = View.GONE
            binding.ivBg.visibility = View.VISIBLE
            // The file path itself is the image source, loaded into the background view.
            Glide.with(context)
                .load(item.path)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(binding.ivBg)
        } else {
            // Restores the default text colors and a transparent bar, undoing the media branch if
            // this holder showed a preview before.
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, android.R.color.transparent))
            binding.ivBg.visibility = View.GONE
            val typeView = binding.ivType
            typeView.visibility = View.VISIBLE
            typeView.setImageResource(item.placeholder)
        }
        // Clicks go through ChooserClickListener with this holder, the item and the value 3; the
        // linear holder passes 4.
        binding.root.setOnClickListener(ChooserClickListener(this, item, 3))
    }
}
