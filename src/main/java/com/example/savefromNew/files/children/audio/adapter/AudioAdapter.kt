/*
 * Registers a view holder for each of the two audio item classes and uses AudioDiffCallback to
 * compute list changes.
 */
package com.example.savefromNew.files.children.audio.adapter

import android.os.Bundle
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter

class AudioAdapter(bindCallback: (Any, Bundle?) -> Unit) : DiffRecyclerAdapter(bindCallback) {

    init {
        registry.register(AudioGridItem::class, ::AudioGridViewHolder)
        registry.register(AudioLinearViewObject::class, ::AudioLinearViewHolder)
        diffCalculator = ::AudioDiffCallback
    }
}
