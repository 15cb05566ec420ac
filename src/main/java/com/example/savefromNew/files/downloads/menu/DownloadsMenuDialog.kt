/*
 * Bottom sheet menu for one download, with a pause/resume/retry button, remove, share and open
 * entries. Moxy attaches the presenter, which reads the download's id and status from the
 * arguments and calls the setVisible method matching that status. That method hides the entries
 * that do not fit and relabels the pause button. Clicks on the pause and remove buttons go to
 * MenuActionListener, which reaches back into the presenter for the id, status and downloads
 * manager.
 */
package com.example.savefromNew.files.downloads.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogDownloadsBinding
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class DownloadsMenuDialog : MvpBottomSheetDialogFragment(), DownloadsMenuView {

    /**
     * Binds to the view returned by onCreateView, so binding can only be used once that view
     * exists, as from onViewCreated on.
     */
    private val binding by viewBinding(DialogDownloadsBinding::bind)

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = layoutInflater.inflate(R.layout.dialog_downloads, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Action id 0 makes MenuActionListener pause, resume or retry by status; id 1 removes the
        // download.
        binding.tvPause.setOnClickListener(MenuActionListener(this, 0))
        binding.tvRemove.setOnClickListener(MenuActionListener(this, 1))
    }

    override fun setVisiblePending() {
        // Each state method hides share, open and the second divider; they differ in what tvPause
        // shows. Pending offers pause, with the pause icon drawn on its left.
        with(binding) {
            vDividerSecond.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE

            tvPause.visibility = View.VISIBLE
            tvPause.text = tvPause.context?.getString(R.string.downloads_menu_pause)
            tvPause.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(tvPause.context, R.drawable.ic_downloads_pause),
                null,
                null,
                null
            )
        }
    }

    override fun exit() {
        dismiss()
    }

    /**
     * Preparing leaves no pause button, only remove.
     */
    override fun setVisiblePreparing() {
        with(binding) {
            vDividerSecond.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE

            tvPause.visibility = View.GONE
        }
    }

    /**
     * Same layout as setVisiblePending. It follows a pause from status 2.
     */
    override fun setVisibleRunning() {
        with(binding) {
            vDividerSecond.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE

            tvPause.visibility = View.VISIBLE
            tvPause.text = context?.getString(R.string.downloads_menu_pause)
            tvPause.text = tvPause.context?.getString(R.string.downloads_menu_pause)
            tvPause.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(tvPause.context, R.drawable.ic_downloads_pause),
                null,
                null,
                null
            )
        }
    }

    /**
     * A paused download gets a resume label and play icon on the same button; its click still
     * reaches action 0, where status 3 resumes.
     */
    override fun setVisiblePause() {
        with(binding) {
            vDividerSecond.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE

            tvPause.visibility = View.VISIBLE
            tvPause.text = context?.getString(R.string.downloads_menu_resume)
            tvPause.text = tvPause.context?.getString(R.string.downloads_menu_resume)
            tvPause.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(tvPause.context, R.drawable.ic_downloads_play),
                null,
                null,
                null
            )
        }
    }

    /**
     * Converting is the only state that hides the first divider, leaving only remove.
     */
    override fun setVisibleConverting() {
        with(binding) {
            vDividerSecond.visibility = View.GONE
            vDividerFirst.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE
            tvPause.visibility = View.GONE
        }
    }

    /**
     * Failed downloads, status -1, get a retry label and icon; action 0 resumes them through the
     * downloads manager.
     */
    override fun setVisibleError() {
        with(binding) {
            vDividerSecond.visibility = View.GONE
            tvShare.visibility = View.GONE
            tvOpen.visibility = View.GONE

            tvPause.visibility = View.VISIBLE
            tvPause.text = context?.getString(R.string.downloads_menu_retry)
            tvPause.text = tvPause.context?.getString(R.string.downloads_menu_retry)
            tvPause.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(tvPause.context, R.drawable.ic_downloads_retry),
                null,
                null,
                null
            )
        }
    }

    // Resolves the presenter from the dependency scope, passing this dialog's parameters
    val presenter: DownloadsMenuPresenter by moxyPresenter {
        // moxyPresenter keeps this presenter across configuration changes, so the arguments are
        // read once per presenter.
        get<DownloadsMenuPresenter>(null, DownloadsMenuPresenterLambda(this))
    }

    companion object {
        /**
         * ITEM_ID holds the download id as a Long and ITEM_STATUS its status Int from -1 to 4.
         */
        const val ITEM_ID = "argument_id"
        const val ITEM_STATUS = "argument_status"
    }
}
