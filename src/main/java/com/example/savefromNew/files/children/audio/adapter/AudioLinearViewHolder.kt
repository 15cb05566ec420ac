/*
 * Binds one AudioLinearViewObject into a linear file row and passes its clicks back to the owner
 * through bindCallback. bind copies the text, icons, colors and new badge into the
 * ItemFilesLinearBinding. It then installs fresh listeners on every call, so a recycled row
 * reports the item it currently shows. Clicks flow through AudioItemClickListener into
 * reportClickAction, which packs the action name and the adapter position into a Bundle.
 */
package com.example.savefromNew.files.children.audio.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat

class AudioLinearViewHolder(parent: ViewGroup) : BindingRecyclerHolder<AudioLinearViewObject>(parent) {

    private val bindingDelegate = ViewBindingProperty(
        ItemFilesLinearBinding::inflate
    )
    private val binding: ItemFilesLinearBinding by bindingDelegate

    override fun bind(item: AudioLinearViewObject) {
        // common binds
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, item.backgroundColor))
        binding.tvTitle.text = item.title
        binding.tvFirstSubtitle.text = item.firstSubtitle
        binding.tvSecondSubtitle.text = item.secondSubtitle
        binding.ivMenu.setImageResource(item.actionIcon)
        binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, item.actionColor))

        // audio only
        binding.ivType.setImageResource(R.drawable.ic_files_type_audio)
        // GONE rather than INVISIBLE, so the badge takes no space when the item is not new.
        binding.tvNew.visibility = if (item.isNew) View.VISIBLE else View.GONE

        // set listeners
        binding.ivMenu.setOnClickListener(
            AudioItemClickListener(
                this,
                item,
                0
            )
        )
        binding.root.setOnClickListener(
            AudioItemClickListener(
                this,
                item,
                1
            )
        )
        binding.root.setOnLongClickListener(
            AudioLongClickListener(
                this,
                item,
                1
            )
        )

    }

    companion object {

        fun reportClickAction(
            holder: AudioLinearViewHolder,
            item: AudioLinearViewObject,
            clickAction: Int
        ) {
            // Nothing is reported when bindCallback is null. Otherwise the item is sent with the
            // keys click_action and item_position.
            holder.bindCallback?.invoke(item, bundleOf(
                "click_action" to ClickActionConverter.toName(clickAction),
                "item_position" to holder.getPosition()
            ))
        }

    }

}
