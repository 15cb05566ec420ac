/*
 * Shows the prompt to update the app, then swaps the info block for a progress bar while the
 * presenter downloads the package, and finally hands the downloaded file to the system installer.
 * The update button and the permission dialog's OK button both use UpdateClickListener, which
 * checks permission and calls back into this view through the presenter's viewState. Storage
 * permission is asked for through an activity-result launcher. A grant starts the download, and a
 * denial reopens the explaining dialog. Koin builds the presenter with the launch intent's extras,
 * so the download URL comes from whoever started this activity.
 */
package com.example.savefromNew.update

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityUpdateBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class UpdateActivity : MvpAppCompatActivity(R.layout.activity_update), UpdateView {
    private val binding: ActivityUpdateBinding by viewBinding(BindingFactory())
    val presenter by moxyPresenter {
        get<UpdatePresenter> { parametersOf(intent.extras) }
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            presenter.startDownload()
            presenter.viewState.showDownloadProgress()
        } else {
            showRequestPermissionsDialog()
        }
    }

    /**
     * Kept so dismissDialog can close the permission dialog later. Each
     * showRequestPermissionsDialog call replaces it.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnUpdate.setOnClickListener(
            UpdateClickListener(
                activity = this,
                actionType = ACTION_TYPE_START_UPDATE
            )
        )
    }

    override fun showProgress(progress: Int) {
        binding.pbDownloading.progress = progress
        binding.tvProgress.text = getString(R.string.update_progress, progress)
    }

    override fun showRequestPermissionsDialog() {
        alertDialog = MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_request_permissions)
            .setPositiveButton(R.string.app_ok, null)
            .show()
        // The dialog can't be cancelled, so the user can leave it only through OK, whose listener
        // checks the permission again.
        alertDialog?.setCancelable(false)
        // Setting the button's own listener after show() overrides the default auto-dismiss. The
        // listener then decides whether to close the dialog or open settings.
        alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener(
            UpdateClickListener(
                activity = this,
                actionType = ACTION_TYPE_DIALOG_COMPLETE
            )
        )
    }

    override fun showDownloadProgress() {
        binding.llInfo.visibility = View.GONE
        binding.llProgress.visibility = View.VISIBLE
    }

    override fun installApk(file: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, file)
        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        // setDataAndType also sets the MIME type, which the package installer needs to accept the
        // file.
        intent.setDataAndType(file, "application/vnd.android.package-archive")
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The read grant lets the installer open the URI given by the presenter.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(intent)
    }

    override fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun openAppSettings() {
        val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        startActivity(myAppSettings)
    }

    override fun dismissDialog() {
        alertDialog?.dismiss()
    }

    override fun showDownloadError() {
        Toast.makeText(this, getString(R.string.update_download_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Binds to the root view the activity already set from its layout id, rather than inflating a
     * new view.
     */
    private class BindingFactory : (ComponentActivity) -> ActivityUpdateBinding {
        override fun invoke(activity: ComponentActivity) =
            ActivityUpdateBinding.bind(findRootView(activity))
    }
}
