/*
 * Wraps the view's setFragmentResultListeners as a plain function, so one listener can be
 * registered for a set of result keys.
 */
package com.example.savefromNew.files.children.video

import android.os.Bundle
import com.example.savefromNew.files.common.MediaFilesView

internal class ResultListenerBinder(private val view: MediaFilesView) :

	(Set<String>, (String, Bundle) -> Unit) -> Unit {

	override fun invoke(keys: Set<String>, listener: (String, Bundle) -> Unit) {
		view.setFragmentResultListeners(keys, listener)
	}
}
