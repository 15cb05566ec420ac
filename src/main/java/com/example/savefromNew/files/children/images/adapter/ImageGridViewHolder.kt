/*
 * Shows one image as a grid cell. bind copies the colour and icon resources, the texts and the new
 * badge from an ImageGridViewObject into the layout, then loads a centre-cropped, rounded preview
 * from the item's path with Glide. Each bind also installs click listeners that hold the current
 * item. Menu and cell clicks go through GridActionClickListener into trackClick, which sends the
 * item to bindCallback with a bundle holding the action name and the holder position. Long clicks
 * use AudioLongClickListener with mode 2.
 */
package com.example.savefromNew.files.children.images.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesGridFeatureBinding
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageGridViewHolder(parent: ViewGroup) : BindingRecyclerHolder<ImageGridViewObject>(parent) {

    val binding by ViewBindingProperty(GridBindingInflater)

    override fun bind(value: ImageGridViewObject) {
        with(value) {
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
            binding.tvTitle.text = title
            binding.tvFirstSubtitle.text = firstSubtitle
            binding.tvSecondSubtitle.text = secondSubtitle
            binding.ivMenu.setImageResource(actionIcon)
            binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, actionColor))
            binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, bottomBackgroundColor))
            binding.tvNew.visibility = if (isNew) View.VISIBLE else View.GONE

            // CenterCrop runs first, so the rounded corners, drawn with a zero margin, are cut
            // from the already cropped bitmap.
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(context.resources
                    .getDimensionPixelOffset(R.dimen.app_corner_radius_s), 0)
            )

            // Glide loads asynchronously. Calling into on a recycled view replaces that view's
            // earlier request, so a late image from a previous item cannot overwrite this one.
            Glide
                .with(context)
                .load(path)
                .transform(transformation)
                .into(binding.ivPreview)

            // Listeners are replaced on every bind, so they always hold the item now shown; mode 0
            // reports MORE and mode 1 reports OPEN.
            binding.ivMenu.setOnClickListener(
                GridActionClickListener(this@ImageGridViewHolder, this, 0)
            )
            binding.root.setOnClickListener(
                GridActionClickListener(this@ImageGridViewHolder, this, 1)
            )
            binding.root.setOnLongClickListener(
                AudioLongClickListener(this@ImageGridViewHolder, this, 2)
            )
        }
    }

    private object GridBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemFilesGridFeatureBinding {
         override fun invoke(
             layoutInflater: LayoutInflater,
             viewGroup: ViewGroup,
             attachToViewGroup: Boolean
         ): ItemFilesGridFeatureBinding {
             return ItemFilesGridFeatureBinding.inflate(
                 layoutInflater, viewGroup, attachToViewGroup
             )
         }
    }

    companion object {
        // Passes the clicked item to the adapter callback together with the action and the item position.
        fun trackClick(holder: ImageGridViewHolder, item: ImageGridViewObject, mode: Int): Unit? {
            // When no callback is set, the safe call yields null and the click is dropped.
            return holder.bindCallback?.invoke(
                item,
                bundleOf(
                    "click_action" to ClickActionConverter.toName(mode),
                    "item_position" to holder.getPosition()
                )
            )
        }
    }

}
