package com.example.savefromNew.update

import android.view.View

internal const val ACTION_TYPE_START_UPDATE = 0
internal const val ACTION_TYPE_DIALOG_COMPLETE = 1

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
                        viewState.showDownloadProgress()
                        startDownload()
                    } else {
                        viewState.requestStoragePermission()
                    }
                }
            }

            else -> {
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
