/*
 * Fills one grid cell from a VideoGridViewObject: texts, colors and the new badge come from the
 * item, and Glide loads the preview from item.path with a center crop and rounded corners. Clicks
 * on the menu icon and on the cell go through GridClickListener to sendClickAction, which puts the
 * action name and the holder's position into a Bundle for the adapter's bindCallback. Long clicks
 * go to AudioLongClickListener instead.
 */
package com.example.savefromNew.files.children.video.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.example.savefromNew.R
import com.example.savefromNew.common.ui.recycler.BindingRecyclerHolder
import com.example.savefromNew.databinding.ItemFilesGridFeatureBinding
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GridViewHolder(parent: ViewGroup) :

	BindingRecyclerHolder<VideoGridViewObject>(parent) {

	private val binding by ViewBindingProperty(GridBindingInflater)

	override fun bind(item: VideoGridViewObject) {
		// backgroundColor, actionColor and extraColor are color resource ids, so each is resolved
		// against a view's context before use.
		binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, item.backgroundColor))

		binding.tvTitle.text = item.title
		binding.tvFirstSubtitle.text = item.firstSubtitle
		binding.tvSecondSubtitle.text = item.secondSubtitle
		binding.ivMenu.setImageResource(item.actionIcon)
		binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, item.actionColor))
		// The bottom info band gets its own color from extraColor.
		binding.clBottomInfo.setBackgroundColor(ContextCompat.getColor(binding.clBottomInfo.context, item.extraColor))

		binding.tvNew.isVisible = item.isNew

		// The crop runs before the rounding, so the corners are cut from the cropped frame; the
		// radius is the app_corner_radius_s dimension in pixels, with a margin of 0.
		val transformation = MultiTransformation(
			CenterCrop(),
			RoundedCornersTransformation(
				context.resources.getDimensionPixelOffset(
					R.dimen.app_corner_radius_s
				)
			, 0)
		)
		Glide.with(context)
			.load(item.path)
			.transform(transformation)
			.into(binding.ivPreview)

		// Type 0 on the menu icon maps to MORE; type 1 on the whole cell falls to OPEN.
		binding.ivMenu.setOnClickListener(GridClickListener(this, item, 0))
		binding.root.setOnClickListener(GridClickListener(this, item, 1))
		binding.root.setOnLongClickListener(AudioLongClickListener(this, item, 4))
	}

	/**
	 * Passed to ViewBindingProperty as the way to inflate this cell's layout.
	 */
	private object GridBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemFilesGridFeatureBinding {

		override fun invoke(
			inflater: LayoutInflater,
			parent: ViewGroup,
			attachToParent: Boolean
		): ItemFilesGridFeatureBinding {
			return ItemFilesGridFeatureBinding.inflate(inflater, parent, attachToParent)
		}
	}

	companion object {
		@JvmStatic
		fun sendClickAction(holder: GridViewHolder, item: VideoGridViewObject, clickType: Int): Unit? {
			// When no bindCallback is set, nothing is sent and the call returns null.
			return holder.bindCallback?.invoke(
				item, bundleOf(
					"click_action" to ClickActionConverter.toName(clickType),
					"item_position" to holder.getPosition()
				)
			)
		}
	}
}
