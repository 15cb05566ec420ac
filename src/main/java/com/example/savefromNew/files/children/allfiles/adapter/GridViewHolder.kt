/*
 * Draws one entry as a grid cell. bind first reduces the selection and newness flags to one of
 * four states. It then sets the menu icon, its tint and the backgrounds for that state. Next it
 * picks a look by isVideoOrImage: a rounded thumbnail that Glide loads from the path, or the
 * placeholder icon. Text colors and view visibility are set in both look branches, so a recycled
 * holder does not keep the previous item's look.
 */
package com.example.savefromNew.files.children.allfiles.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.ViewBindingProperty
import com.example.savefromNew.databinding.ItemFilesGridBinding
import com.example.savefromNew.files.common.FileItemViewHolder
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GridViewHolder(parent: ViewGroup) : FileItemViewHolder<AllFilesGridViewObject>(parent) {

    private val bindingDelegate = ViewBindingProperty(ItemFilesGridBinding::inflate)
    val binding by bindingDelegate

    override fun bind(item: AllFilesGridViewObject) {
        binding.name.text = item.name
        binding.desc.text = item.description

        // Selection mode outranks newness. isSelectMode=true with isChecked=false gives
        // IDLE_IN_SELECTION_MODE even when isNew is true. Only outside selection mode does
        // isNew=true give NEW_FILE.
        val state = when {
            item.isSelectMode -> {
                if (item.isChecked) USER_CHOOSE else IDLE_IN_SELECTION_MODE
            }
            else -> if (item.isNew) NEW_FILE else IDLE_NOT_IN_SELECTION_MODE
        }

        when (state) {
            // For a checked cell, the bottom strip takes the selected color only over a thumbnail;
            // over a type icon it stays transparent.
            USER_CHOOSE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_selected)
                binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.primary))
                getHolder().itemView.setBackgroundColor(ContextCompat.getColor(getHolder().itemView.context, R.color.background_selected))

                if (item.isVideoOrImage) {
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, R.color.background_selected))
                } else {
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, android.R.color.transparent))
                }
            }

            // For an unchecked cell in selection mode, the card reverts to background_cards, and
            // the strip is dimmed only over a thumbnail.
            IDLE_IN_SELECTION_MODE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_unselected)
                binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.files_checkbox_disable))
                getHolder().itemView.setBackgroundColor(ContextCompat.getColor(getHolder().itemView.context, R.color.background_cards))
                if (item.isVideoOrImage) {
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, R.color.background_dimmer))
                } else {
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, android.R.color.transparent))
                }
            }

            // For a normal cell, the card takes the item's own tint. The icon tint set just below
            // is replaced in both inner branches, so a cell without a thumbnail ends up with
            // text_primary.
            IDLE_NOT_IN_SELECTION_MODE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
                binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.files_grid_text))
                getHolder().itemView.setBackgroundColor(ContextCompat.getColor(getHolder().itemView.context, item.backgroundTintColor))
                if (item.isVideoOrImage) {
                    binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.files_grid_text))
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, item.backgroundTintColor))
                } else {
                    binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.text_primary))
                    binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, android.R.color.transparent))
                }
            }

            // For a new file outside selection mode, the tint goes on binding.root rather than
            // getHolder().itemView. The icon keeps files_grid_text even when there is no
            // thumbnail.
            NEW_FILE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
                binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, R.color.files_grid_text))
                binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, item.backgroundTintColor))
                binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, if (item.isVideoOrImage) item.backgroundTintColor else android.R.color.transparent))
            }
        }

        // Media cells switch both texts to files_grid_text; the else branch sets text_primary and
        // text_secondary again for holders that were reused.
        if (item.isVideoOrImage) {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.desc.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true
            // CenterCrop runs before rounding, so the corners of radius app_corner_radius_s, with
            // margin 0, are cut on the cropped image's edges.
            val transform = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_s)
                , 0)
            )
            // Glide loads item.path as given, and no placeholder is set, unlike in the linear row.
            com.bumptech.glide.Glide.with(context)
                .load(item.path)
                .transform(transform)
                .into(binding.ivBg)
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            binding.desc.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true
            // placeholder must be a drawable resource id, since it goes straight to
            // setImageResource.
            binding.ivType.setImageResource(item.placeholder)
        }

        // Root and ivMenu are handed to the base class together with the item, after all visual
        // state has been set.
        bindClickListeners(binding.root, binding.ivMenu, item)
    }

    /**
     * These state codes are private to bind; their values matter only in being distinct for the
     * when branches.
     */
    private companion object {
        const val USER_CHOOSE = 1
        const val IDLE_IN_SELECTION_MODE = 2
        const val IDLE_NOT_IN_SELECTION_MODE = 3
        const val NEW_FILE = 4
    }
}
