/*
 * Turns a menu choice into presenter work. The Bundle carries the item id under
 * "bundle_key_item_id", and the choice is one of four: select all, clear the selection, or open
 * the delete or share dialog for the selected paths. Ids that match no branch do nothing.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import com.example.savefromNew.R

class ActionMenuListener(private val presenter: BaseFilesPresenter) : (Bundle) -> Unit {
    override fun invoke(data: Bundle) {
        when (data.getInt("bundle_key_item_id")) {
            R.id.action_select_all -> {
                presenter.updateSelectedLayout(selectAll = true)
            }
            R.id.action_unselect_all -> {
                // Clearing is skipped when nothing is selected, so the layout and toolbar are only
                // rebuilt after a real change.
                if (presenter.selectedItems.isNotEmpty()) {
                    presenter.selectedItems.clear()
                    presenter.updateLayoutByType()
                    presenter.updateToolbar()
                }
            }
            R.id.action_delete -> {
                if (presenter.selectedItems.isNotEmpty()) {
                    // toList() hands the dialog a snapshot, so later changes to selectedItems
                    // leave its list as it was.
                    presenter.viewState.showDeleteDialog(
                        presenter.selectedItems.toList(),
                        presenter.getRequestKey("request_key_file_deleted_")
                    )
                }
            }
            R.id.action_share -> {
                if (presenter.selectedItems.isNotEmpty()) {
                    presenter.viewState.showShareDialog(
                        presenter.selectedItems.toList(),
                        presenter.getRequestKey("request_key_disable_select_mode_")
                    )
                }
            }
        }
    }
}
