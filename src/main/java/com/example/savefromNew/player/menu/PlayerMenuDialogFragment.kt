/*
 * Shows a bottom-sheet menu for one player item, from which the user can share the file, open the
 * speed dialog, remove an audio track from the queue or switch background listening on or off. The
 * arguments built by newInstance go to the Koin-provided presenter, which reads them and drives
 * this fragment through its viewState. The click handlers also call presenter.viewState rather
 * than the fragment's own methods, so they go through Moxy's view-state commands. Results leave
 * the sheet through parentFragmentManager, either as a fragment result for queue removal or as a
 * child dialog shown on that same manager. Most actions close the sheet right after issuing their
 * command.
 */
package com.example.savefromNew.player.menu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.DialogPlayerBinding
import com.example.savefromNew.files.dialogs.share.ShareDialogFragment
import com.example.savefromNew.player.MediaPlayerHelper
import com.example.savefromNew.player.menu.usecases.SetBackgroundListening
import com.example.savefromNew.player.speed.PlayerSpeedDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.common.set
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class PlayerMenuDialogFragment : MvpBottomSheetDialogFragment(), PlayerMenuView {

    companion object {
        fun newInstance(
            path: String,
            position: Int,
            addedToPlaylist: Boolean,
            currentlyPlaying: Boolean,
        ): PlayerMenuDialogFragment {
            // These keys must match the ones PlayerMenuPresenter reads; a mismatched key falls
            // back to the presenter's defaults (empty path, position 0, added true, playing
            // false).
            return PlayerMenuDialogFragment().apply {
                arguments = bundleOf(
                    "argument_path" to path,
                    "argument_position" to position,
                    "argument_added_to_playlist" to addedToPlaylist,
                    "argument_currently_playing" to currentlyPlaying
                )
            }
        }
    }

    private val binding: DialogPlayerBinding by viewBinding(DialogPlayerBinding::bind)

    /**
     * requireArguments throws if the fragment was created without arguments, so newInstance is the
     * way to build it; moxyPresenter keeps the presenter tied to Moxy's delegate rather than to a
     * single view instance.
     */
    private val presenter: PlayerMenuPresenter by moxyPresenter {
        get<PlayerMenuPresenter> { parametersOf(requireArguments()) }
    }

    override fun getTheme() = R.style.AppBottomSheetTransparentDialogTheme

    /**
     * The view is not attached to the container here because the dialog adds it itself; the
     * viewBinding delegate binds to the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutInflater.inflate(
            R.layout.dialog_player,
            container,
            false
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Once shown, the sheet is forced fully expanded so every menu row is visible without
        // dragging; the !! throws if the dialog layout has no design_bottom_sheet.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<FrameLayout>(com.example.savefromNew.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun setRemoveFromQueueVisible(isVideo: Boolean, isAddedToPlaylist: Boolean, isCurrentlyPlaying: Boolean) {
        // Only an audio track that is in the playlist and not playing can be removed; for example
        // (false, true, false) shows the row, while (false, true, true) hides it.
        binding.tvRemoveFromQueue.visibility = if (!isVideo && isAddedToPlaylist && !isCurrentlyPlaying) View.VISIBLE else View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // hideSystemBars runs only below Android Q and only when the fragment is resumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && isResumed)
            presenter.viewState.hideSystemBars()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvShare.setOnClickListener {
            // The share dialog is shown on the parent manager, so dismissing this sheet right
            // afterwards does not take it down with it.
            presenter.viewState.shareTrack(presenter.filePath)
            presenter.viewState.close()
        }

        binding.tvSpeed.setOnClickListener {
            presenter.viewState.showSpeedDialog()
            presenter.viewState.close()
        }

        binding.tvRemoveFromQueue.setOnClickListener {
            // The position from the arguments is returned as a fragment result, so the parent can
            // remove that queue entry.
            presenter.viewState.sendRemoveFromQueueRequest(presenter.position)
            presenter.viewState.close()
        }

        binding.llBackgroundListening.setOnClickListener {
            // performClick toggles the checkbox first, so the isChecked read next is the new
            // state, and that is the value saved.
            binding.checkboxBackgroundListening.performClick()
            val isChecked = binding.checkboxBackgroundListening.isChecked

            // The write runs on IO inside presenterScope, so its lifetime follows the presenter
            // and not this view.
            presenter.setBackgroundListeningUseCase.dataStore.set(
                SetBackgroundListening(isChecked)
            ).flowOn(Dispatchers.IO)
                .launchIn(presenter.presenterScope)
        }
    }

    override fun hideSystemBars() {
        MediaPlayerHelper.setSystemBarsVisible(this@PlayerMenuDialogFragment, false)
    }

    override fun setBackgroundListeningChecked(isChecked: Boolean) {
        binding.checkboxBackgroundListening.isChecked = isChecked
    }

    override fun shareTrack(path: String) {
        ShareDialogFragment.newInstance(
            listOf(path),
            "request_key_share",
        ).show(parentFragmentManager, null)
    }

    override fun sendRemoveFromQueueRequest(position: Int) {
        // The parent must listen on this request key and read the position under
        // "bundle_key_position".
        parentFragmentManager.setFragmentResult(
            "request_key_remove_track_from_queue",
            bundleOf("bundle_key_position" to position)
        )
    }

    override fun showSpeedDialog() {
        PlayerSpeedDialogFragment().show(parentFragmentManager, null)
    }

    override fun close() {
        dismiss()
    }

}
