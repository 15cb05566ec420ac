/*
 * Turns touches on a player view into gestures. Every event goes to a GestureDetector. A double
 * tap toggles playback and fades pauseView out over one second through FadeOutListener, and a
 * confirmed single tap clicks playerControl.
 */
package com.example.savefromNew.common.utils

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DoubleTapTouchListener(
    fragmentView: View,
    pauseView: View,
    togglePlayPause: () -> Unit,
    playerControl: View
) : View.OnTouchListener {
    private val gestureDetector: GestureDetector = GestureDetector(
        fragmentView.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                with(pauseView) {
                    animate()
                        .setListener(FadeOutListener(this))
                        .alpha(0f)
                        .setDuration(1000L)
                        .start()
                }

                togglePlayPause()
                return true
            }

            // Fires only after the detector has ruled out a second tap, so a double tap never also
            // clicks playerControl.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                playerControl.performClick()
                return super.onSingleTapConfirmed(e)
            }
        }
    )

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Calling performClick on release keeps the view's click and accessibility handling
        // working, since returning true below consumes every event.
        if (event.actionMasked == MotionEvent.ACTION_UP) v?.performClick()
        return true
    }
}
