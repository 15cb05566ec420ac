/*
 * Fills one share row with the file name, its size in readable units and a thumbnail that Glide
 * loads from the file path. The thumbnail is center-cropped and given rounded corners. While the
 * image loads, the row shows a type icon picked from the file extension.
 */
package com.example.savefromNew.files.dialogs.share.adapter

import android.text.format.Formatter
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.common.utils.MediaFileUtils
import com.example.savefromNew.databinding.ItemSharingBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SharingFileViewHolder(parent: ViewGroup) :
    BindingRecyclerHolder<SharingFileViewObject>(parent) {

    private val binding: ItemSharingBinding by ViewBindingProperty(ItemSharingBinding::inflate)

    override fun bind(item: SharingFileViewObject) {
        binding.apply {
            tvTitle.text = item.name
            // formatFileSize turns the byte count into a locale-formatted string, so 1536 bytes
            // shows as about 1.5 kB.
            tvDescription.text = Formatter.formatFileSize(context, item.size)

            // CenterCrop runs first, so the corners are rounded on the already cropped bitmap; the
            // second argument is the corner margin, zero here.
            val transform = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius_xs), 0
                )
            )

            // The checks run in order and the first match wins, so an extension accepted by two
            // helpers gets the earlier icon; anything unmatched gets the document icon.
            val type = when {
                MediaFileUtils.isAudioExtension(item.extension) -> R.drawable.ic_files_type_audio
                MediaFileUtils.isVideoExtension(item.extension) -> R.drawable.ic_files_type_video
                MediaFileUtils.isImageExtension(item.extension) -> R.drawable.ic_files_type_image
                MediaFileUtils.isPdfExtension(item.extension) -> R.drawable.ic_files_type_pdf
                MediaFileUtils.isFolder(item.extension) -> R.drawable.ic_files_type_folder
                else -> R.drawable.ic_files_type_document
            }

            // Loading into ivType replaces any earlier Glide request on that view, so a recycled
            // holder does not show the previous item's image.
            Glide.with(ivType.context)
                .load(item.path)
                .placeholder(type)
                .apply(RequestOptions.bitmapTransform(transform))
                .into(ivType)
        }
    }

}
