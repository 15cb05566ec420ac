/*
 * Handles a fragment result carrying a list index: it turns selection mode on, adds the file at
 * that index to the presenter's selected paths, then rebuilds the list and refreshes the toolbar,
 * convert button and banner.
 */
package com.example.savefromNew.files.children.video

import android.os.Bundle
import com.example.savefromNew.files.common.entities.SelectMode

class PositionResultHandler(private val presenter: VideoPresenter) : (Bundle) -> Unit {

	override fun invoke(result: Bundle) {
		// getInt gives 0 when the key is absent.
		val index = result.getInt("bundle_key_position")

		// mark the file at the received position as selected
		presenter.selectionMode = SelectMode.ENABLED
		val position = presenter.files[index]
		presenter.selectedFilePaths.add(element = position.path)

		presenter.rebuildItems()

		presenter.updateToolbar()
		presenter.viewState.updateConvertButton(
			true,
			true
		)
		presenter.viewState.sendResultVisibleBanner(false)
	}

}
