/*
 * Binds one grid download item to its inflated layout and turns taps into callback events. bind
 * fills the title, description colour, action icon and background, sets the progress bar from the
 * item's progress state, then attaches GridItemClickListener instances to the menu icon and
 * thumbnail. Each listener calls sendClick, which converts the action code to a name and passes
 * the item to bindCallback with a bundle holding that name and the holder position.
 */
package com.example.savefromNew.files.downloads.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesDownloadGridBinding
import com.example.savefromNew.files.common.entities.ClickActionConverter

class GridDownloadViewHolder(
    parent: ViewGroup,
) : BindingRecyclerHolder<DownloadGridItem>(parent) {

    private val binding: ItemFilesDownloadGridBinding by ViewBindingProperty(GridItemInflater)

    override fun bind(item: DownloadGridItem) {

        binding.apply {
            tvTitle.text = item.title
            tvDescription.text = item.additionalMatrix
            tvDescription.setTextColor(ContextCompat.getColor(context, item.textColor))
            ivAction.setImageResource(item.clickIcon)
            root.setBackgroundColor(ContextCompat.getColor(context, item.textColorError))
        }

        with(item.progressState) {
            // Every branch sets visibility, so the bar's visibility from an item this recycled
            // holder showed before is always replaced; Hidden uses GONE, which also frees the
            // bar's space.
            when (this) {
                is DownloadLinearItem.ProgressState.Determinate -> {
                    binding.pbDownload.visibility = View.VISIBLE
                    binding.pbDownload.progress = progress
                    binding.pbDownload.isIndeterminate = false
                }
                DownloadLinearItem.ProgressState.Indeterminate -> {
                    binding.pbDownload.visibility = View.VISIBLE
                    binding.pbDownload.isIndeterminate = true
                }
                DownloadLinearItem.ProgressState.Hidden -> binding.pbDownload.visibility = View.GONE
            }
        }

        // Listeners are created anew on every bind so they capture the current item; 0 marks the
        // menu icon, 1 the thumbnail.
        binding.ivMenu.setOnClickListener(GridItemClickListener(this, item, 0))
        binding.flThumbnail.setOnClickListener(GridItemClickListener(this, item, 1))
    }

    fun sendClick(item: DownloadGridItem, actionType: Int) {
        val actionName = ClickActionConverter.toName(actionType)

        // With no callback set the click is dropped.
        bindCallback?.invoke(
            item,
            bundleOf(
                "click_action" to actionName,
                "item_position" to getPosition()
            )
        )
    }

    private object GridItemInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemFilesDownloadGridBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemFilesDownloadGridBinding =
            ItemFilesDownloadGridBinding.inflate(inflater, parent, attachToParent)
    }
}
