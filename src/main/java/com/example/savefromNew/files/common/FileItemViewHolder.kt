/*
 * Base holder for file rows that routes taps through MenuClickListener to the holder's
 * bindCallback. The overflow icon uses mode 0 and the whole row uses mode 1. Long presses go to
 * AudioLongClickListener with the item cast to Any.
 */
package com.example.savefromNew.files.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener

abstract class FileItemViewHolder<T>(parent: ViewGroup) : BindingRecyclerHolder<T>(parent) {

    fun bindClickListeners(view: View, overflowView: ImageView, item: T) {
        overflowView.setOnClickListener(MenuClickListener(this, item, 0))
        view.setOnClickListener(MenuClickListener(this, item, 1))
        view.setOnLongClickListener(AudioLongClickListener(this, item as Any, 6))
    }

    companion object {
        /**
         * In a companion object so adapters can style the icon without a holder. Grid cells get
         * the vertical overflow tinted text_primary, and list rows the horizontal one tinted
         * files_grid_text. The tint is a colour filter, so it overrides the drawable's own
         * colours.
         */
        fun setOverflowIcon(isGrid: Boolean, view: ImageView) {
            if (isGrid) {
                view.setImageResource(R.drawable.ic_overflow)
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.text_primary))
            } else {
                view.setImageResource(R.drawable.ic_files_overflow_horizontal)
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.files_grid_text))
            }
        }
    }
}
