/*
 * Binds an AudioGridItem into a grid cell and turns taps into callbacks. bind fills in the texts,
 * the colors and a fixed audio preview icon, then attaches listeners. The menu icon sends MORE and
 * the cell sends OPEN through AudioClickListener, and a long press sends SELECT through
 * AudioLongClickListener. Each path ends in notifyItemAction, which packs the action name and the
 * holder position into a Bundle and passes it, with the item, to bindCallback.
 */
package com.example.savefromNew.files.children.audio.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesGridFeatureBinding
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat

class AudioGridViewHolder(parent: ViewGroup) : BindingRecyclerHolder<AudioGridItem>(parent) {


    private val binding by ViewBindingProperty(ItemFilesGridFeatureBinding::inflate)


    companion object {

        // Gives null and makes no call when bindCallback is null, otherwise Unit. The position is
        // read when the click happens, not when the cell was bound.
        fun notifyItemAction(holder: AudioGridViewHolder, item: AudioGridItem, action: Int): Unit? {
            val actionName = ClickActionConverter.toName(action)

            val bundle = bundleOf(
                "click_action" to actionName,
                "item_position" to holder.getPosition()
            )
            return holder.bindCallback?.invoke(item, bundle)
        }
    }


    override fun bind(item: AudioGridItem) {
        // The root takes the color stored as tintColor, and the bottom strip below takes the one
        // stored as background. Each id is resolved with the view's context.
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, item.tintColor))
        binding.title.text = item.title
        binding.firstSubtitle.text = item.firstSubtitle
        binding.secondSubtitle.text = item.secondSubtitle
        binding.ivMenu.setImageResource(item.iconRes)
        binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, item.overflowIconRes))
        binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, item.background))
        binding.previewPlayer.setImageResource(R.drawable.ic_files_type_audio)
        val isNewVisible = binding.tvNew
        isNewVisible.visibility = if (item.isNew) View.VISIBLE else View.GONE
        // Listeners are replaced on every bind, so they capture the current item. Here 0 and 1
        // select MORE and OPEN, and the long press's 0 selects its grid branch.
        binding.ivMenu.setOnClickListener(AudioClickListener(this, item, 0))
        binding.root.setOnClickListener(AudioClickListener(this, item, 1))
        binding.root.setOnLongClickListener(AudioLongClickListener(this, item, 0))
    }


}
