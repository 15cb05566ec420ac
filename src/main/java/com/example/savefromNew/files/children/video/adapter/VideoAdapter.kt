/*
 * Sets up the adapter for the video list: each view object class is registered with a factory that
 * builds its holder. VideoGridViewObject items get a GridViewHolder and LinearViewObject items get
 * a LinearViewHolder. DiffCallbackFactory builds a VideoDiffCallback from an old list and a new
 * list.
 */
package com.example.savefromNew.files.children.video.adapter

import android.os.Bundle
import android.view.ViewGroup
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class VideoAdapter(onItemClick: (item: Any, bundle: Bundle?) -> Unit) :

	DiffRecyclerAdapter(onItemClick) {

	init {
		registry.register(VideoGridViewObject::class, GridViewHolderFactory)
		registry.register(LinearViewObject::class, LinearViewHolderFactory)

		diffCalculator = DiffCallbackFactory
	}

	private object GridViewHolderFactory : (ViewGroup) -> GridViewHolder {

		override fun invoke(parent: ViewGroup): GridViewHolder = GridViewHolder(parent)
	}

	private object LinearViewHolderFactory : (ViewGroup) -> LinearViewHolder {

		override fun invoke(parent: ViewGroup): LinearViewHolder = LinearViewHolder(parent)
	}

	private object DiffCallbackFactory : (List<Any>, List<Any>) -> VideoDiffCallback {

		override fun invoke(oldList: List<Any>, newList: List<Any>): VideoDiffCallback {
			return VideoDiffCallback(
				old = oldList,
				new = newList
			)
		}
	}
}
