/*
 * Turns a tap on a speed row into a changeSpeed call on the dialog's presenter.
 */
package com.example.savefromNew.player.speed

import android.view.View

internal class SpeedOptionClickListener(private val dialog: PlayerSpeedDialogFragment, private val speedIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Indexes 0 to 5 map to 0.25x through 1.5x, and any other index, not only 6, falls through
        // to 2x.
        when (speedIndex) {
            0 -> dialog.presenter.changeSpeed(0.25f)
            1 -> dialog.presenter.changeSpeed(0.5f)
            2 -> dialog.presenter.changeSpeed(0.75f)
            3 -> dialog.presenter.changeSpeed(1f)
            4 -> dialog.presenter.changeSpeed(1.25f)
            5 -> dialog.presenter.changeSpeed(1.5f)
            else -> dialog.presenter.changeSpeed(2f)
        }
    }
}
