/*
 * Binds a SearchGridViewObject into a grid cell: name, description and overflow icon, then one of
 * two looks. For media items, Glide loads the file itself as a rounded background, with light text
 * over a dimmed info bar. Other items show a centered type icon on a transparent bar with the
 * theme text colors. Taps on the menu icon and on the whole cell both go through
 * GridItemClickListener, each with its own action code.
 */
package com.example.savefromNew.files.search.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesGridBinding

internal class GridViewHolder(parent: ViewGroup) : BindingRecyclerHolder<SearchGridViewObject>(parent) {

    /**
     * Inflation function handed to ViewBindingProperty, which backs the binding property below.
     */
    object GridBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesGridBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemFilesGridBinding {
            return ItemFilesGridBinding.inflate(inflater, parent, attachToParent)
        }
    }

    private val bindingDelegate = ViewBindingProperty(GridBindingInflater)
    private val binding by bindingDelegate

    override fun bind(item: SearchGridViewObject) {
        binding.tvName.text = item.name
        binding.tvDescription.text = item.description
        binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
        // Each branch sets the same text colors, menu tint, bar background and both visibilities,
        // so a recycled cell never keeps the other look's styling.
        if (item.isVideoOrImage) {
            // Fits the image inside the view without cropping, then rounds its corners by the xs
            // radius with zero margin.
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(CenterInside(), RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs), 0))
            )
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.ivMenu.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.files_grid_text))
            binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(context, R.color.background_dimmer))
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true
            Glide.with(context).load(item.path).apply(options).into(binding.ivBg)
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            binding.tvDescription.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
            binding.ivMenu.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.text_primary))
            binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true
            Glide.with(binding.ivType.context)
                .load(item.placeholder)
                .centerInside()
                .into(binding.ivType)
        }

        // Action 0 marks the overflow icon; the cell click below uses 1, which the listener sends
        // as an item tap that carries the position.
        binding.ivMenu.setOnClickListener(
            GridItemClickListener(this, item, 0)
        )

        getHolder().itemView.setOnClickListener(
            GridItemClickListener(this, item, 1)
        )
    }
}
