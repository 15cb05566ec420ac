/*
 * Reacts to a returned activity result: the permission dialog reappears while
 * needsAllFilesAccess() is true; otherwise the presenter copies the sample files.
 */
package com.example.savefromNew.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultNavigationListener(
    private val activity: MainActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        if (activity.needsAllFilesAccess()) {
            activity.showPermissionDialog()
        } else {
            activity.presenter.copySamplesToStorage()
        }
    }
}
