/*
 * Shows the settings screen and carries out the commands its presenter sends through the view
 * state. Clicks go to SettingsClickListener, which calls the presenter's view state. That state
 * calls back into this fragment's SettingsView methods, such as opening the support screen, the
 * theme dialog or the download path dialog. The presenter sends the download path once, when the
 * view first attaches.
 */
package com.example.savefromNew.browser.settings

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.settings.support.SupportFragment
import com.example.savefromNew.browser.settings.theme.ChoiceThemeDialog
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.databinding.FragmentSettingsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SettingsFragment : BaseBackHandlingFragment(R.layout.fragment_settings), SettingsView {

    /**
     * Public so SettingsClickListener can reach the presenter's view state and services; the
     * presenter instance comes from Koin.
     */
    val presenter by moxyPresenter { get<SettingsPresenter>() }

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // These integer codes must match the cases in SettingsClickListener.onClick.
            toolbar.setNavigationOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            tvWriteMessage.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            llDownloadPath.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            llTheme.setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))

        }
    }

    override fun showDownloadPath(path: String) {
        binding.tvDownloadPathDescription.text = path
    }

    override fun openSupportScreen() {
        // Adds the support screen on top in the parent's container and puts it on the back stack,
        // so a later popBackStack removes it.
        parentFragmentManager.commit {
            add(R.id.child_fragment_container, SupportFragment(), "support_tag")
            addToBackStack(null)
        }
    }

    override fun showThemeDialog() {
        ChoiceThemeDialog().show(childFragmentManager, null)
    }

    override fun showDownloadPathDialog(path: String) {
        // Does nothing when the fragment has no context. The path text is set only after show()
        // inflates the custom layout, so the TextView can be found.
        context?.let {
            MaterialAlertDialogBuilder(it).apply {
                setTitle(R.string.settings_download_path)
                setView(R.layout.dialog_download_path)
                setPositiveButton(R.string.app_ok, null)
            }.show().findViewById<TextView>(R.id.tv_download_path)?.text = path
        }
    }

    override fun goBack() {
        parentFragmentManager.popBackStack()
    }

}
