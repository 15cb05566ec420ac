/*
 * One View.OnClickListener serves many screens. The type code decides how the target and data are
 * cast and where the click is routed. List-row types call the holder's bindCallback with the item
 * and a position bundle. Dialog types call a presenter or view model, or dismiss an AlertDialog.
 * If the target or data does not match the class its type expects, the click throws
 * ClassCastException.
 */
package com.example.savefromNew.browser.chooser.adapter

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.example.savefromNew.browser.chooser.ChooserDialog
import com.example.savefromNew.browser.quality.adapter.VariantViewHolder
import com.example.savefromNew.browser.quality.adapter.VariantViewObject
import com.example.savefromNew.common.ui.recycler.DiffRecyclerAdapter
import com.example.savefromNew.update.isStoragePermissionGranted
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewHolder
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToGridViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.FileMoveToLinearViewObject
import com.example.savefromNew.files.children.allfiles.moveto.adapter.GridViewHolder
import com.example.savefromNew.files.children.allfiles.moveto.adapter.LinearViewHolder
import com.example.savefromNew.files.dialogs.sort.SortDialogFragment
import com.example.savefromNew.files.dialogs.sort.SortType
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.subscription.SubscriptionPricesDialog
import com.my.target.f2
import com.my.target.k2
import com.my.target.o0
import com.my.target.o4

class ChooserClickListener(
    private val target: Any,
    private val data: Any,
    private val type: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            DOWNLOADING_CLICK_TYPE -> {
                (target as DownloadingFileViewHolder).run {
                    val item =data as DownloadingFileViewObject
                    // If no callback is bound, the click is ignored.
                    bindCallback?.let { callback ->
                        val adapter = getHolder().bindingAdapter as DiffRecyclerAdapter
                        // Example: items [divider, file, file], clicked position 2. take(2) holds
                        // one non-file item, so the payload position is 2 - 1 = 1.
                        val position = getPosition()
                        // Items of other types before this one are not counted in the payload position
                        val otherItemsBefore = adapter.items.take(position)
                            .count { !DownloadingFileViewObject::class.isInstance(it) }
                        callback(
                            item,
                            bundleOf(ChooserDialog.PAYLOAD_POSITION to position - otherItemsBefore)
                        )
                    }
                }
            }

            VARIANT_CLICK_TYPE -> {
                (target as VariantViewObject).run {
                    // A variant that is already checked sends nothing when clicked again.
                    if (!isChecked) {
                        (data as VariantViewHolder).bindCallback?.invoke(
                                this,
                                bundleOf(ChooserDialog.PAYLOAD_POSITION to data.getPosition() / 2)
                        )
                    }
                }
            }

            FILEMANAGER_CLICK_TYPE -> {
                (target as BreadCrumbsViewHolder).run {
                    val item =data as BreadCrumbsViewObject
                    // Breadcrumb, grid and linear move-to clicks all send the raw adapter position
                    // under BREADCRUMB_POSITION_KEY.
                    bindCallback?.invoke(
                        item,
                        bundleOf(BREADCRUMB_POSITION_KEY to getPosition())
                    )
                }
            }

            FILE_GRID_MOVE_TO_CLICK_TYPE -> {
                (target as GridViewHolder).run {
                    val item =data as FileMoveToGridViewObject
                    bindCallback?.invoke(
                        item,
                        bundleOf(BREADCRUMB_POSITION_KEY to getPosition())
                    )
                }
            }

            FILE_LINEAR_MOVE_TO_CLICK_TYPE -> {
                (target as LinearViewHolder).run {
                    val item =data as FileMoveToLinearViewObject
                    bindCallback?.invoke(
                        item,
                        bundleOf(BREADCRUMB_POSITION_KEY to getPosition())
                    )
                }
            }

            SORT_DIALOG_CLICK_TYPE -> {
                (target as SortDialogFragment).viewModel.onSortTypeClicked(data as SortType)
            }

            OVERLAY_DIALOG_CLICK_TYPE -> {
                (target as MainActivity).apply {
                    // The all-files request runs before the storage check, but the check below
                    // runs regardless of that request's outcome.
                    if (needsAllFilesAccess()) {
                        requestAllFilesAccess()
                    }

                    if(!isStoragePermissionGranted()) {
                        val intent = Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // Inside this apply, data is the Intent's data URI, not the listener's
                            // data field.
                            data = Uri.fromParts("package", packageName, null)
                        }
                        // While permission is missing, the AlertDialog stays open and the incoming
                        // intent is not handled.
                        startActivity(intent)
                    } else {
                        (data as AlertDialog).dismiss()
                        // The incoming intent is handled only after permission is granted and the
                        // dialog has been dismissed.
                        handleIncomingIntent()
                    }
                }
            }
            CHECK_BOX_CLICK_TYPE -> {
                (target as SubscriptionPricesDialog).presenter.onCheckedChanged((data as CheckBox).isChecked)
            }
            BUTTON_CLICK_TYPE -> {
                (target as SubscriptionPricesDialog).apply {
                    // Checking the box and then notifying the presenter leaves the view and the
                    // presenter both in the checked state before the dialog closes.
                    binding.cbAgreement.isChecked = true
                    presenter.onCheckedChanged(true)
                    (data as AlertDialog).dismiss()
                }
            }
            // Any type code not listed above, including values outside 0..9, falls to the last
            // branch, so its target and data must be o4 and f2.
            CLICK_TYPE_1X1 -> o0.b(target as o0, data as k2, view)
            else -> o4.a(target as o4, data as f2, view)
        }
    }

    /**
     * Each code selects one branch in onClick, so the values must stay distinct.
     */
    companion object {
        const val DOWNLOADING_CLICK_TYPE = 0
        const val VARIANT_CLICK_TYPE = 1
        const val FILEMANAGER_CLICK_TYPE = 2
        const val FILE_GRID_MOVE_TO_CLICK_TYPE = 3
        const val FILE_LINEAR_MOVE_TO_CLICK_TYPE = 4
        const val SORT_DIALOG_CLICK_TYPE = 5
        const val OVERLAY_DIALOG_CLICK_TYPE = 6
        const val CHECK_BOX_CLICK_TYPE = 7
        const val BUTTON_CLICK_TYPE = 8
        const val CLICK_TYPE_1X1 = 9

        /**
         * The three file-manager branches share this key, and their receivers read the position
         * from it.
         */
        const val BREADCRUMB_POSITION_KEY = "bundle_key_position"
    }
}
