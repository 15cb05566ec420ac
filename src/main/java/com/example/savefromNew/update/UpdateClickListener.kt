/*
 * Handles taps on the update button and on the permission dialog's OK button, telling them apart
 * by the action-type constant given at construction. Both paths check storage permission with the
 * helper below. They then drive UpdateActivity through its presenter's viewState, and the start
 * path also calls startDownload directly.
 */
package com.example.savefromNew.update

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat

internal const val ACTION_TYPE_START_UPDATE = 0
internal const val ACTION_TYPE_DIALOG_COMPLETE = 1

// The update file is written to shared storage, which needs this permission (all-files access from Android 11 on).
internal fun Context.isStoragePermissionGranted(): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
    else ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

class UpdateClickListener(
    private val activity: UpdateActivity,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            ACTION_TYPE_START_UPDATE -> {
                activity.presenter.run {
                    // Analytics event: User taps on the “UPDATE” button.
                    analyticsManager.track("app_outdated_update", emptyMap())

                    if (context.isStoragePermissionGranted()) {
                        // The progress view is shown before the download is enqueued, so the first
                        // progress update lands on a visible bar.
                        viewState.showDownloadProgress()
                        startDownload()
                    } else {
                        // The launcher's result callback either starts the download or shows the
                        // permission dialog.
                        viewState.requestStoragePermission()
                    }
                }
            }

            else -> {
                // For any other action type, such as ACTION_TYPE_DIALOG_COMPLETE, the dialog
                // closes if permission was granted meanwhile in settings. If not, settings open
                // again and the dialog stays.
                activity.presenter.run {
                    if (context.isStoragePermissionGranted()) {
                        viewState.dismissDialog()
                    } else {
                        viewState.openAppSettings()
                    }
                }
            }
        }
    }
}
