/*
 * Main screen host: it shows the bottom-navigation tabs, sends every tab tap through
 * MainNavigator, and carries out the MainView commands its Moxy presenter issues, such as badges,
 * dialogs, the update screen and ad setup. Storage access comes first: requestPermissions checks
 * all-files access, then the runtime permissions, and only once they are granted copies the
 * samples and handles the incoming intent. The same intent can reach handleIncomingIntent several
 * times (from a new intent, a permission result or an already granted check), so each handled
 * branch clears its action or extra to run once.
 */
package com.example.savefromNew.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.adapter.ChooserClickListener
import com.example.savefromNew.update.isStoragePermissionGranted
import com.example.savefromNew.databinding.ActivityMainBinding
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState
import com.example.savefromNew.player.MediaPlayerHelper
import com.galvivik.ads.AdsProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class MainActivity : MvpAppCompatActivity(R.layout.activity_main), MainView {

    /**
     * Moxy keeps the presenter across configuration changes; Koin only builds it when Moxy needs a
     * new one.
     */
    val presenter by moxyPresenter { get<MainPresenter>() }
    /**
     * Binds to the layout the constructor already inflates, so nothing is inflated here.
     */
    private val binding by viewBinding { activity: MainActivity -> ActivityMainBinding.bind(findRootView(activity)) }
    /**
     * Registered at construction, as AndroidX requires launchers to be registered before the
     * activity starts; the settings result goes to ActivityResultNavigationListener.
     */
    private val allFilesAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultNavigationListener(this))
    /**
     * Kept so showPermissionDialog can tell whether its dialog is still on screen.
     */
    private var permissionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Select and reselect both go through the navigator, which reads the selection before it
        // changes (a second tap on the browser opens the tutorial) and checks the item itself.
        binding.bottomNavigationBar.setOnItemSelectedListener {
            selectTab(it.itemId)
            true
        }
        binding.bottomNavigationBar.setOnItemReselectedListener { selectTab(it.itemId) }
        // Only on first creation; after recreation the fragment manager restores the fragments it
        // already held.
        if (savedInstanceState == null) {
            MainNavigator.showFragment(supportFragmentManager, "browser_tag", null)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the held intent first, because handleIncomingIntent reads the activity's intent
        // rather than the argument.
        setIntent(intent)
        handleIncomingIntent()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        get<AdsProvider>().onResume(this)
    }

    override fun onPause() {
        super.onPause()
        get<AdsProvider>().onPause(this)
    }

    fun selectTab(itemId: Int) {
        MainNavigator.navigate(this, itemId, null, binding.bottomNavigationBar)
    }

    /**
     * True on Android 11 and later while all-files access is missing; below Android 11 it is
     * always false and the runtime permissions apply instead.
     */
    fun needsAllFilesAccess(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()

    fun requestAllFilesAccess() {
        allFilesAccessLauncher.launch(
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
        )
    }

    fun showPermissionDialog() {
        // A second call while the dialog shows does nothing, so dialogs don't stack.
        if (permissionDialog?.isShowing == true) return
        val dialog = MaterialAlertDialogBuilder(this)
            .setView(R.layout.dialog_request_permissions)
            .setPositiveButton(R.string.app_ok, null)
            .setCancelable(false)
            .show()
        // The listener is set on the button after show(), since the button exists only then; a
        // listener set this way also keeps the dialog from closing on its own.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(ChooserClickListener(this, dialog, ChooserClickListener.OVERLAY_DIALOG_CLICK_TYPE))
        permissionDialog = dialog
    }

    /**
     * The player notification reopens the player, a shared text opens the browser with it, and a
     * media file given to the app plays in the player.
     */
    fun handleIncomingIntent() {
        val intent = intent ?: return
        when {
            // The extra is removed so a later call, such as after a permission result, does not
            // reopen the player.
            intent.getBooleanExtra("extra_media_player_open", false) -> {
                intent.removeExtra("extra_media_player_open")
                MediaPlayerHelper.openPlayer(this)
            }
            intent.action == Intent.ACTION_SEND && intent.type == "text/plain" -> {
                // A share without text returns here and is ignored.
                val text = intent.getStringExtra(Intent.EXTRA_TEXT) ?: return
                intent.action = null
                MainNavigator.navigate(
                    this, R.id.navigation_browser, bundleOf("argument_shared_link" to text), binding.bottomNavigationBar
                )
            }
            intent.action == Intent.ACTION_VIEW && intent.data != null -> {
                val uri = intent.data.toString()
                intent.action = null
                MediaPlayerHelper.openPlayer(this, uri = uri)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request yields an empty result, which counts as a denial; every requested
        // permission must be granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            presenter.copySamplesToStorage()
            // Request code 1 comes from a tap on the files tab, which opens it once granted.
            if (requestCode == 1) selectTab(R.id.navigation_files) else handleIncomingIntent()
        } else {
            showPermissionDialog()
        }
    }

    // Storage access is checked once the update check lets the app start.
    override fun requestPermissions() {
        when {
            needsAllFilesAccess() -> showPermissionDialog()
            // Request code 2 makes onRequestPermissionsResult handle the intent rather than open
            // the files tab.
            !isStoragePermissionGranted() -> ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                2
            )
            else -> {
                // Already granted: the same steps a granted request runs.
                presenter.copySamplesToStorage()
                handleIncomingIntent()
            }
        }
    }

    override fun exit() {
        finish()
    }

    override fun openUpdate(updateUrl: String) {
        startActivity(Intent(this, com.example.savefromNew.update.UpdateActivity::class.java).putExtra("extra_url", updateUrl))
    }

    override fun showDialog(dialog: DialogFragment) {
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }

    // [setFilesBadge]
    override fun showBadgesState(state: BadgesState) {
        val navigation = binding.bottomNavigationBar
        when (state) {
            BadgesState.Empty -> navigation.removeBadge(R.id.navigation_files)
            BadgesState.Paused -> navigation.getOrCreateBadge(R.id.navigation_files).apply {
                // getOrCreateBadge can return the badge left from an earlier state, so a count set
                // by Success is cleared here.
                clearNumber()
                backgroundColor = getColor(R.color.badge_paused)
            }
            BadgesState.Running -> navigation.getOrCreateBadge(R.id.navigation_files).apply {
                clearNumber()
                backgroundColor = getColor(R.color.badge_running)
            }
            is BadgesState.Success -> navigation.getOrCreateBadge(R.id.navigation_files).apply {
                number = state.count
                backgroundColor = getColor(R.color.badge_success)
            }
        }
    }

    override fun sendBadgesStatesToFiles(bundle: Bundle) {
        // The fragment manager keeps this bundle under the key until a listener registered for
        // that key receives it.
        supportFragmentManager.setFragmentResult("request_key_files_update_badges", bundle)
    }

    override fun initIronSource() {
        get<AdsProvider>().initIronSource(this)
    }
}
