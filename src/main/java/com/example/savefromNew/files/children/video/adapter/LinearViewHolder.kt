/*
 * Fills one list row from a LinearViewObject, in the same way as the grid cell but without a
 * bottom info band: texts, colors and the new badge come from the item, and Glide loads the
 * preview from item.path. Menu and row clicks go through LinearClickListener to sendClickAction,
 * which puts the action name and position into a Bundle for bindCallback. Long clicks go to
 * AudioLongClickListener.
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
import com.example.savefromNew.databinding.ItemFilesLinearBinding
import com.example.savefromNew.files.children.audio.adapter.AudioLongClickListener
import com.example.savefromNew.files.common.entities.ClickActionConverter
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LinearViewHolder(parent: ViewGroup) :

	BindingRecyclerHolder<LinearViewObject>(parent) {

	private val binding by ViewBindingProperty(LinearBindingInflater)

	override fun bind(item: LinearViewObject) {
		// backgroundColor and actionColor are color resource ids, resolved against the view's
		// context.
		binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, item.backgroundColor))
		binding.tvTitle.text = item.title
		binding.tvFirstSubtitle.text = item.firstSubtitle
		binding.tvSecondSubtitle.text = item.secondSubtitle
		binding.ivMenu.setImageResource(item.actionIcon)
		binding.ivMenu.setColorFilter(ContextCompat.getColor(binding.ivMenu.context, item.actionColor))
		binding.tvNew.isVisible = item.isNew

		// The frame is cropped before its corners are rounded, using the app_corner_radius_s
		// dimension in pixels with no margin.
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

		// Type 0 on the menu icon maps to MORE; type 1 on the whole row falls to OPEN.
		binding.ivMenu.setOnClickListener(LinearClickListener(this, item, 0))
		binding.root.setOnClickListener(LinearClickListener(this, item, 1))
		binding.root.setOnLongClickListener(AudioLongClickListener(this, item, 5))
	}

	/**
	 * Passed to ViewBindingProperty as the way to inflate the row layout.
	 */
	private object LinearBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ItemFilesLinearBinding {

		override fun invoke(
			inflater: LayoutInflater,
			parent: ViewGroup,
			attachToParent: Boolean
		): ItemFilesLinearBinding {
			return ItemFilesLinearBinding.inflate(inflater, parent, attachToParent)
		}
	}

	companion object {
		@JvmStatic
		fun sendClickAction(holder: LinearViewHolder, item: LinearViewObject, clickType: Int): Unit? {
			// Returns null without sending anything when bindCallback is not set.
			return holder.bindCallback?.invoke(
				item, bundleOf(
					"click_action" to ClickActionConverter.toName(clickType),
					"item_position" to holder.getPosition()
				)
			)
		}
	}
}
