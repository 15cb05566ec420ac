/*
 * Routes support-screen clicks by integer code: back navigation, composing a support email, or
 * copying the support address to the clipboard. It reads the context, the clipboard and
 * subjectSuffix from the fragment's presenter. Results go back through the presenter's view state.
 */
package com.example.savefromNew.browser.settings.support

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.example.savefromNew.R

class SupportClickListener(
    private val fragment: SupportFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (action) {
            0 -> fragment.presenter.viewState.navigateBack()
            1 -> with(fragment.presenter) {
                // ACTION_SENDTO with a bare mailto: URI targets apps that handle email; the
                // recipient and subject travel as extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(context.getString(R.string.settings_support_email)))
                // The subject format gets the app name, two fixed strings, the OS release, and the
                // manufacturer joined to the model with no space. After formatting, subjectSuffix
                // is appended; it is empty until SupportPresenter has loaded a non-empty features
                // text.
                intent.putExtra(
                    Intent.EXTRA_SUBJECT, context.getString(
                        R.string.settings_support_subject,
                        context.getString(R.string.app_name),
                        "2.3.2.2",
                        "web",
                        Build.VERSION.RELEASE,
                        "${Build.MANUFACTURER}${Build.MODEL}"
                    ) + subjectSuffix
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                viewState.openIntent(intent)
            }

            else -> with(fragment.presenter) {
                // Any code other than 0 or 1 copies the support address as plain text, and the
                // view then shows a confirmation snackbar.
                val clip = ClipData.newPlainText("label", context.getString(R.string.settings_support_email))
                clipboardManager.setPrimaryClip(clip)
                viewState.showCopySnackbar()
            }
        }
    }
}
