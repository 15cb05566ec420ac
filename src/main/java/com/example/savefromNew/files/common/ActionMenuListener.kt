/*
 * Maps the menu item id in a result bundle to presenter actions. Share and delete give the view a
 * copied list of the selected paths along with requestKey, while the selection actions swap the
 * whole set. Ids not listed here are ignored.
 */
package com.example.savefromNew.files.common

import android.os.Bundle
import com.example.savefromNew.R

class ActionMenuListener(
    private val presenter: BaseMediaPresenter,
    private val requestKey: String
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        when (bundle.getInt("bundle_key_item_id")) {
            R.id.action_share -> presenter.viewState
                .showShareDialog(requestKey, presenter.selectedFilePaths.toList())
            R.id.action_delete -> presenter.viewState
                .showDeleteDialog(requestKey, presenter.selectedFilePaths.toList())
            R.id.action_select_all -> {
                // A new set is assigned rather than mutated, built from every file path in list
                // order, and duplicate paths collapse into one entry.
                presenter.selectedFilePaths =
                    presenter.files.map { it.path }.toMutableSet()
                presenter.updateToolbar()
                presenter.rebuildItems()
            }
            R.id.action_unselect_all -> {
                presenter.selectedFilePaths = LinkedHashSet<String>()
                presenter.updateToolbar()
                presenter.rebuildItems()
            }
        }
    }
}
