/*
 * Lists the commands the presenter sends to the update screen. By default Moxy runs each once
 * without replay. The two AddToEndSingle commands are kept, one per kind, and replayed when the
 * view reattaches.
 */
package com.example.savefromNew.update

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface UpdateView : MvpView {
    @AddToEndSingle
    fun showRequestPermissionsDialog()
    fun showDownloadProgress()
    fun showProgress(progress: Int)
    fun installApk(file: Uri)
    fun requestStoragePermission()
    fun openAppSettings()
    fun dismissDialog()

    @AddToEndSingle
    fun showDownloadError()
}
