/*
 * Animator listener that shows the view at zero alpha when its animation starts; when it ends, it
 * hides the view with GONE and resets alpha to 1. Cancel and repeat do nothing.
 */
package com.example.savefromNew.common.utils

import android.animation.Animator
import android.view.View

class FadeOutListener(val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        with(view) {
            alpha = 0f
            visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        with(view) {
            alpha = 1f
            visibility = View.GONE
        }
    }
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
