/*
 * Draws one entry as a list row. It shows a Glide thumbnail or the placeholder icon, then a menu
 * icon and row background chosen from the same four states as the grid cell. Unlike the grid, the
 * row background uses only fixed colors, so backgroundTintColor is never read here.
 */
package com.example.savefromNew.files.children.allfiles.adapter

import android.view.ViewGroup
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.ViewBindingProperty
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.common.FileItemViewHolder
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LinearViewHolder(parent: ViewGroup) : FileItemViewHolder<AllFilesLinearViewObject>(parent) {

    private val bindingDelegate = ViewBindingProperty(ItemFilesLinearBinding::inflate)
    val binding by bindingDelegate

    override fun bind(item: AllFilesLinearViewObject) {
        binding.name.text = item.name
        binding.desc.text = item.description
        // Media rows show the placeholder while Glide loads, then crop the image and round it to
        // app_corner_radius_xs with margin 0.
        if (item.isVideoOrImage) {
            val transform = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                , 0)
            )
            com.bumptech.glide.Glide.with(context)
                .load(item.path)
                .placeholder(item.placeholder)
                .transform(transform)
                .into(binding.icon)
        } else {
            // Clearing cancels any load still bound to this recycled icon, so an earlier thumbnail
            // cannot arrive after the placeholder has been set.
            com.bumptech.glide.Glide.with(context).clear(binding.icon)
            binding.icon.setImageResource(item.placeholder)
        }

        // The rule is the same as in the grid: in selection mode only isChecked counts; otherwise
        // isNew=true gives NEW_FILE.
        val state = when {
            item.isSelectMode -> {
                if (item.isChecked) USER_CHOOSE else IDLE_IN_SELECTION_MODE
            }
            else -> if (item.isNew) NEW_FILE else IDLE_NOT_IN_SELECTION_MODE
        }

        val container = binding.root
        val checkBox = binding.ivMenu

        when (state) {
            USER_CHOOSE -> {
                checkBox.setImageResource(R.drawable.ic_files_item_selected)
                checkBox.setColorFilter(ContextCompat.getColor(checkBox.context, R.color.primary))
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.background_selected))
            }
            IDLE_IN_SELECTION_MODE -> {
                checkBox.setImageResource(R.drawable.ic_files_item_unselected)
                checkBox.setColorFilter(ContextCompat.getColor(checkBox.context, R.color.files_checkbox_disable))
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.background_cards))
            }
            // Outside selection mode the menu shows through setOverflowIcon; a new file differs
            // only by its selected background.
            IDLE_NOT_IN_SELECTION_MODE -> {
                setOverflowIcon(true, checkBox)
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.background_cards))
            }
            NEW_FILE -> {
                setOverflowIcon(true, checkBox)
                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.background_selected))
            }
        }
        // Root and ivMenu go to the base class together with the item, once the visuals are set.
        bindClickListeners(container, checkBox, item)
    }

    private companion object {
        const val USER_CHOOSE = 1
        const val IDLE_IN_SELECTION_MODE = 2
        const val IDLE_NOT_IN_SELECTION_MODE = 3
        const val NEW_FILE = 4
    }
}
