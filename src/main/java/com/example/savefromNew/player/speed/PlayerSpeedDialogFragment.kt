/*
 * Shows a bottom-sheet dialog that offers seven playback speeds and marks the one in use. Each
 * option row gets a SpeedOptionClickListener that holds the row's index. The listener turns that
 * index into a speed and calls the presenter. The presenter applies the speed to the player, then
 * calls closeSheet, which dismisses this dialog. The presenter comes from Koin through
 * moxyPresenter and sends the current speed back through showSpeed.
 */
package com.example.savefromNew.player.speed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.player.MediaPlayerHelper
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

class PlayerSpeedDialogFragment : MvpAppCompatDialogFragment(), PlayerSpeedView {

    /**
     * The binding is built by SpeedBindingFactory from requireView(), so it can only be used once
     * onCreateView has returned the inflated layout.
     */
    private val binding by viewBinding(SpeedBindingFactory())
    /**
     * This property is public because SpeedOptionClickListener calls changeSpeed on it directly.
     */
    val presenter by moxyPresenter { getKoin().get<PlayerSpeedPresenter>() }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs only below Android 10 and while resumed; hideSystemBars goes through the view state,
        // which runs it once and does not replay it.
        if (isResumed && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            presenter.viewState.hideSystemBars()
        }
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.dialog_speed, container, false)

    override fun getTheme(): Int {
        // The dialog reads this style when it is created, and it styles the dialog as a
        // transparent bottom sheet.
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Being cancelable lets the back key cancel the sheet, and cancelling also ends in
            // onDismiss.
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Rows are indexed in order from slowest to fastest, and SpeedOptionClickListener maps
        // index 0 to 0.25x and index 6 to 2x.
        binding.tvSpeed025.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 0
            )
        )

        binding.tvSpeed05.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 1
            )
        )

        binding.tvSpeed075.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 2
            )
        )

        binding.tvSpeed1.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 3
            )
        )

        binding.tvSpeed125.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 4
            )
        )

        binding.tvSpeed15.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 5
            )
        )

        binding.tvSpeed2.setOnClickListener(
            SpeedOptionClickListener(
                dialog = this,
                speedIndex = 6
            )
        )
    }

    /**
     * This only sets one check mark visible and never hides the others. The match is an exact
     * float compare, so a speed such as 1.1f shows no mark at all.
     */
    override fun showSpeed(speed: Float) {
        when (speed) {
            0.25f -> binding.ivSpeed025.isVisible = true
            0.5f -> binding.ivSpeed05.isVisible = true
            0.75f -> binding.ivSpeed075.isVisible = true
            1f -> binding.ivSpeed1.isVisible = true
            1.25f -> binding.ivSpeed125.isVisible = true
            1.5f -> binding.ivSpeed15.isVisible = true
            2f -> binding.ivSpeed2.isVisible = true
        }
    }

    override fun hideSystemBars() {
        // This runs from onDismiss, through the view state, and only below Android 10.
        MediaPlayerHelper.setSystemBarsVisible(this, false)
    }

    /**
     * The presenter calls this right after it has applied a new speed.
     */
    override fun closeSheet() { dismiss() }
}
