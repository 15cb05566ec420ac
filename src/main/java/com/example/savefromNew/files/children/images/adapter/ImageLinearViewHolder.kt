/*
 * Shows one image as a list row. It fills an ItemFilesLinearBinding from an ImageLinearViewObject
 * the same way the grid holder fills its cell, except that there is no separate bottom background.
 * Menu and row clicks go through LinearActionClickListener into trackClick, which hands the item
 * and a bundle with the action name and position to bindCallback. The long click uses
 * AudioLongClickListener with mode 3.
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
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ImageLinearViewHolder(parent: ViewGroup) : BindingRecyclerHolder<ImageLinearViewObject>(parent) {

    val binding by ViewBindingProperty(LinearBindingInflater)

    override fun bind(value: ImageLinearViewObject) {
        with(value) {
            binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, backgroundColor))
            binding.tvTitle.text = title
            binding.tvFirstSubtitle.text = firstSubtitle
            binding.tvSecondSubtitle.text = secondSubtitle
            binding.ivMenu.setImageResource(actionIcon)
            binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, actionColor))
            binding.tvNew.visibility = if (isNew) View.VISIBLE else View.GONE

            // The image is centre-cropped first, then given corners of the app_corner_radius_s
            // size with a zero margin, so the rounding applies to the cropped image.
            val transformation = MultiTransformation<Bitmap>(
                CenterCrop(),
                RoundedCornersTransformation(context.resources
                    .getDimensionPixelOffset(R.dimen.app_corner_radius_s), 0)
            )

            // into replaces any pending Glide request on this recycled view, so an older item's
            // image cannot land here later.
            Glide
                .with(context)
                .load(path)
                .transform(transformation)
                .into(binding.ivPreview)

            // New listeners on every bind keep clicks tied to the item currently bound; mode 0
            // means MORE and mode 1 means OPEN.
            binding.ivMenu.setOnClickListener(
                LinearActionClickListener(this@ImageLinearViewHolder, this, 0)
            )
            binding.root.setOnClickListener(
                LinearActionClickListener(this@ImageLinearViewHolder, this, 1)
            )
            binding.root.setOnLongClickListener(
                AudioLongClickListener(this@ImageLinearViewHolder, this, 3)
            )
        }
    }

    private object LinearBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemFilesLinearBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup,
            attachToViewGroup: Boolean
        ): ItemFilesLinearBinding {
            return ItemFilesLinearBinding.inflate(
                layoutInflater, viewGroup, attachToViewGroup
            )
        }
    }

    companion object {
        // Passes the clicked item to the adapter callback together with the action and the item position.
        fun trackClick(holder: ImageLinearViewHolder, item: ImageLinearViewObject, mode: Int): Unit? {
            // With no callback set, the call returns null and nothing is reported. The position is
            // read when the click happens, not when the row is bound.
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
