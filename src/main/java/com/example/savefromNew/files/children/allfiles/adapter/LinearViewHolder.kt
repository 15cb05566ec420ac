package com.example.savefromNew.files.children.allfiles.adapter

import android.view.ViewGroup
import androidx.appcompat.a
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder.ViewBindingProperty
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.common.FileItemViewHolder

class LinearViewHolder(parent: ViewGroup) : FileItemViewHolder<AllFilesLinearViewObject>(parent) {

    private val bindingDelegate = ViewBindingProperty(ItemFilesLinearBinding::inflate)
    val binding by bindingDelegate

    override fun bind(item: Any?) {
        item as AllFilesLinearViewObject
        binding.name.text = item.name
        binding.desc.text = item.description
        if (item.isVideoOrImage) {
            val transform = MultiTransformation(
                com.bumptech.glide.load.resource.bitmap.i(),
                jp.wasabeef.glide.transformations.c(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs)
                )
            )
            com.bumptech.glide.b.f(context)
                .d(item.path)
                .i(item.placeholder)
                .p(transform, true)
                .B(binding.icon)
        } else binding.icon.setImageResource(item.placeholder)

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
                a.x(checkBox, R.color.primary)
                a.w(container, R.color.background_selected)
            }
            IDLE_IN_SELECTION_MODE -> {
                checkBox.setImageResource(R.drawable.ic_files_item_unselected)
                a.x(checkBox, R.color.files_checkbox_disable)
                a.w(container, R.color.background_cards)
            }
            IDLE_NOT_IN_SELECTION_MODE -> {
                setOverflowIcon(true, checkBox)
                a.w(container, R.color.background_cards)
            }
            NEW_FILE -> {
                setOverflowIcon(true, checkBox)
                a.w(container, R.color.background_selected)
            }
        }
        bindClickListeners(container, checkBox, item)
    }

    private companion object {
        const val USER_CHOOSE = 1
        const val IDLE_IN_SELECTION_MODE = 2
        const val IDLE_NOT_IN_SELECTION_MODE = 3
        const val NEW_FILE = 4
    }
}
