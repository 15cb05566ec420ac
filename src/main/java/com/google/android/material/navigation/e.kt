/*
 * Routes menu item taps for a NavigationBarView. Reselecting the current item while a.g is set
 * calls a.g.a() and counts as handled. Otherwise, when a.f is set, the tap is navigated through
 * MainNavigator on a.f's activity and reported as unhandled.
 */
package com.google.android.material.navigation

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.example.savefromNew.main.ActivityResultNavigationListener
import com.example.savefromNew.main.MainNavigator

class e(private val a: NavigationBarView) : MenuBuilder.Callback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return when {
            a.g != null && item.itemId == a.selectedItemId ->
                a.g.a().run { true }
            a.f != null -> {
                val actResultActionListener = (a.f as ActivityResultNavigationListener)
                actResultActionListener.activity.run {
                    MainNavigator.navigate(this, item.itemId, null, binding.bottomNavigation)
                }
                false
            }
            else -> false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {}
}
