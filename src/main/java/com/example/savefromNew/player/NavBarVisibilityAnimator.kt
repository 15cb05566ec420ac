/*
 * Shows the bottom navigation bar when an animation starts and hides it when one ends, so the bar
 * stays visible for the whole animation whichever way it goes. Cancel and repeat do nothing.
 */
package com.example.savefromNew.player

import android.animation.Animator
import androidx.core.view.isVisible
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavBarVisibilityAnimator(
    private val visible: Boolean,
    private val navBar: BottomNavigationView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (visible) navBar.isVisible = visible
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!visible) navBar.isVisible = visible
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
