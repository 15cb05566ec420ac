/*
 * Binds one chooser row for a file being downloaded: tints the row, sets the checkbox, loads a 50
 * by 50 thumbnail and fills both text lines from a DownloadingFileViewObject.
 */
package com.example.savefromNew.browser.chooser.adapter

import android.content.res.ColorStateList
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemChooserDownloadingFileBinding

class DownloadingFileViewHolder(parent: ViewGroup) : BindingRecyclerHolder<Any>(parent) {
    val binding: ItemChooserDownloadingFileBinding by ViewBindingProperty(
        ItemChooserDownloadingFileBinding::inflate)

    override fun bind(item: Any) {
        // The holder takes items as Any, so the cast throws ClassCastException if it is given any
        // other type.
        item as DownloadingFileViewObject
        binding.root.backgroundTintList = ColorStateList.valueOf(item.backgroundTintColor)
        binding.checkbox.isChecked = item.isCheckboxChecked
        // The same default drawable shows while loading and on failure.
        Glide.with(context)
            .load(item.url)
            .placeholder(item.defaultImage)
            .error(item.defaultImage)
            // For videos the thumbnail is taken from the frame at 6 s (value in microseconds)
            .apply(RequestOptions().set(VideoDecoder.TARGET_FRAME, 6000000L)
                .override(50, 50))
            .into(binding.ivThumbnail)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        // A new listener is set on every bind, so a recycled row reports the item it now shows.
        binding.root.setOnClickListener(ChooserClickListener(this,
            item,
            ChooserClickListener.DOWNLOADING_CLICK_TYPE))
    }
}
