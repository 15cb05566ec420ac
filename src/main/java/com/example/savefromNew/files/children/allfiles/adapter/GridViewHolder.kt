package com.example.savefromNew.files.children.allfiles.adapter

import android.view.ViewGroup
import androidx.appcompat.a
import androidx.core.view.isVisible
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.ViewBindingProperty
import com.example.savefromNew.databinding.ItemFilesGridBinding
import com.example.savefromNew.files.common.FileItemViewHolder

class GridViewHolder(parent: ViewGroup) : FileItemViewHolder<AllFilesGridViewObject>(parent) {

    private val bindingDelegate = ViewBindingProperty(ItemFilesGridBinding::inflate)
    val binding by bindingDelegate

    override fun bind(item: Any?) {
        item as AllFilesGridViewObject
        binding.name.text = item.name
        binding.desc.text = item.description

        val state = when {
            item.isSelectMode -> {
                if (item.isChecked) USER_CHOOSE else IDLE_IN_SELECTION_MODE
            }
            else -> if (item.isNew) NEW_FILE else IDLE_NOT_IN_SELECTION_MODE
        }

        when (state) {
            USER_CHOOSE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_selected)
                a.x(binding.ivMenu, R.color.primary)
                a.w(holder.itemView, R.color.background_selected)

                if (item.isVideoOrImage) {
                    a.w(binding.clBottomInfo, R.color.background_selected)
                } else {
                    a.w(binding.clBottomInfo, android.R.color.transparent)
                }
            }

            IDLE_IN_SELECTION_MODE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_item_unselected)
                a.x(binding.ivMenu, R.color.files_checkbox_disable)
                a.w(holder.itemView, R.color.background_cards)
                if (item.isVideoOrImage) {
                    a.w(binding.clBottomInfo, R.color.background_dimmer)
                } else {
                    a.w(binding.clBottomInfo, android.R.color.transparent)
                }
            }

            IDLE_NOT_IN_SELECTION_MODE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
                a.x(binding.ivMenu, R.color.files_grid_text)
                a.w(holder.itemView, item.backgroundTintColor)
                if (item.isVideoOrImage) {
                    a.x(binding.ivMenu, R.color.files_grid_text)
                    a.w(binding.clBottomInfo, item.backgroundTintColor)
                } else {
                    a.x(binding.ivMenu, R.color.text_primary)
                    a.w(binding.clBottomInfo, android.R.color.transparent)
                }
            }

            NEW_FILE -> {
                binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
                a.x(binding.ivMenu, R.color.files_grid_text)
                a.w(binding.root, item.backgroundTintColor)
            }
        }

        if (item.isVideoOrImage) {
            binding.name.setTextColor(a.i(context, R.color.files_grid_text))
            binding.desc.setTextColor(a.i(context, R.color.files_grid_text))
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true
            val transform = MultiTransformation(
                com.bumptech.glide.load.resource.bitmap.i(),
                jp.wasabeef.glide.transformations.c(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_s)
                )
            )
            com.bumptech.glide.b.f(context)
                .d(item.path)
                .p(transform, true)
                .B(binding.ivBg)
        } else {
            binding.name.setTextColor(a.i(context, R.color.text_primary))
            binding.desc.setTextColor(a.i(context, R.color.text_secondary))
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true
            binding.ivType.setImageResource(item.placeholder)
        }

        bindClickListeners(binding.root, binding.ivMenu, item)
    }

    private companion object {
        const val USER_CHOOSE = 1
        const val IDLE_IN_SELECTION_MODE = 2
        const val IDLE_NOT_IN_SELECTION_MODE = 3
        const val NEW_FILE = 4
    }
}
