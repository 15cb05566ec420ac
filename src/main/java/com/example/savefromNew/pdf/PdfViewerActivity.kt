/*
 * Shows a PDF file on a screen with a toolbar, driven by PdfViewerPresenter through the
 * PdfViewerView callbacks. The presenter is resolved from Koin with the launching intent as its
 * parameter, then pushes back the path to load, the title and whether the share item is shown.
 * Tapping the toolbar's share item asks the presenter to share, and the presenter answers through
 * sharePdf, which opens the share dialog for that single path.
 */
package com.example.savefromNew.pdf

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityPdfViewerBinding
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class PdfViewerActivity :
    MvpAppCompatActivity(R.layout.activity_pdf_viewer),
    PdfViewerView {

    private val binding by viewBinding(ActivityPdfViewerBinding::bind)

    /**
     * Moxy creates the presenter lazily and keeps it across configuration changes, so the Koin
     * lookup and its intent parameter are used only when a new presenter is built.
     */
    val presenter by moxyPresenter {
        get<PdfViewerPresenter>(
            parameters = IntentParametersProvider(this)
        )
    }

    override fun loadPdf(path: String) {
        with(binding) {
            pdfView.fromFile(path).show()
        }
    }

    override fun sharePdf(path: String) {
        // The dialog gets a one-element list holding the path, with a fixed request key for its
        // result.
        ShareDialogFragment
            .newInstance(
                listOf(path),
                "request_key_share",
            ).show(supportFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)

        with(binding.toolbar) {
            setNavigationOnClickListener { finish() }
            // The share item only becomes visible once showShareMenuItem runs, but its click
            // listener is attached here regardless.
            menu.findItem(R.id.action_share).setOnMenuItemClickListener {
                presenter.sharePdf()
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after the presenter is told.
                false
            }
        }
    }

    override fun showShareMenuItem() {
        binding.toolbar.menu
            .findItem(R.id.action_share)
            .setVisible(true)
    }

    override fun closeScreen() {
        finish()
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }
}
