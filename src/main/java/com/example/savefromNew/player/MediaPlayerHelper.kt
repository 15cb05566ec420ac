/*
 * Opens and shows the media player fragment inside MainActivity and switches the window's system
 * bars. openPlayer and openPlayerById find or build a MediaPlayerFragment and pass it to
 * showPlayer. showPlayer makes the player container visible and makes sure a browser or file
 * manager fragment lies under it. It then puts the player into its container on the back stack.
 * Each entry point casts the host to MainActivity, and those that call requireActivity swallow
 * IllegalStateException, so a detached fragment does nothing.
 */
package com.example.savefromNew.player

import android.os.Build
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.savefromNew.R
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

object MediaPlayerHelper {
    val hashAlgorithms = arrayOf("SHA-256", "SHA-384", "SHA-512")
    /**
     * Scans hashAlgorithms in order and returns true at the first entry equal to "SHA-256"; with
     * the array as written that is the first entry.
     */
    fun hasSha256(): Boolean {
        for (s in hashAlgorithms) {
            if (s == "SHA-256") {
                return true
            }
        }
        return false
    }
    fun openPlayer(fragmentActivity: FragmentActivity, uri: String = "", path: String = "") {
        val activity = fragmentActivity as MainActivity
        // With neither a uri nor a path, reuses the player already added under the
        // "MediaPlayerFragment" tag. With either one, builds a new fragment with id 0 and the
        // given path and uri.
        var playerFragment = if (uri.isEmpty() && path.isEmpty()) {
            activity.supportFragmentManager.findFragmentByTag("MediaPlayerFragment")
        } else {
            MediaPlayerFragment.newInstance(0, path, uri, true)
        }
        if (playerFragment != null) {
            showPlayer(activity, playerFragment)
        } else {
            // Reached only when no uri or path was given and no player fragment exists; clears
            // every notification the app has posted.
            NotificationManagerCompat.from(activity.applicationContext).cancelAll()
        }
    }
    fun openPlayerById(fragment: Fragment, cloudFileId: Int) {
        try {
            // requireActivity throws IllegalStateException when the fragment is not attached; that
            // case is caught and no player is shown.
            showPlayer(fragment.requireActivity() as MainActivity, MediaPlayerFragment.newInstance(cloudFileId, "", "", true))
        } catch (ignored: IllegalStateException) {
        }
    }
    fun showPlayer(activity: MainActivity, mediaPlayerFragment: Fragment) {
        val playerContainer: View = activity.findViewById(R.id.fc_media_player_container)
        playerContainer.visibility = View.VISIBLE
        val bottomNavigationBar =
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
        val fragmentManager = activity.supportFragmentManager
        val isBrowserShown = fragmentManager.findFragmentByTag("browser_tag") != null
        val isFileManagerShown = fragmentManager.findFragmentByTag("files_tag") != null
        // When neither tag is present, adds a HomeFragment under "browser_tag" and checks the
        // browser tab, so the navigation bar matches the content beneath the player.
        if (!isBrowserShown && !isFileManagerShown) {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(
                R.id.fc_fragment_container,
                HomeFragment(),
                "browser_tag"
            )
            fragmentTransaction.setReorderingAllowed(true)
            fragmentTransaction.commit()
            bottomNavigationBar.menu.findItem(R.id.navigation_browser).isChecked = true
        }
        val playerTransaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment already sits in the player container, so only the new
        // player remains there.
        playerTransaction.replace(
            R.id.fc_media_player_container,
            mediaPlayerFragment,
            "MediaPlayerFragment"
        )
        playerTransaction.setReorderingAllowed(true)
        // The back stack entry lets a back press undo this transaction and take the player out of
        // its container.
        playerTransaction.addToBackStack("MediaPlayerFragment")
        playerTransaction.commit()
    }
    fun setSystemBarsVisible(fragment: Fragment, isVisible: Boolean) {
        try {
            val activity: MainActivity = fragment.requireActivity() as MainActivity
            // From API 30 on, uses the insets controller; earlier versions set the deprecated
            // systemUiVisibility flags instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val window = activity.window
                val decorView = activity.window.decorView
                // The compat controller picks the implementation for the running version itself.
                val windowInsetsControllerCompat = WindowInsetsControllerCompat(window, decorView)
                if (isVisible) {
                    // Lets the window lay content out clear of the system bars again; the hide
                    // branch leaves this setting as it is.
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                    windowInsetsControllerCompat.show(WindowInsetsCompat.Type.systemBars())
                } else {
                    windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
                    // While hidden, a swipe from the screen edge shows the bars briefly and they
                    // then hide again.
                    windowInsetsControllerCompat.systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            } else {
                @Suppress("DEPRECATION")
                activity.window.decorView.systemUiVisibility =
                    if (isVisible) 0 else View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } catch (ignored: IllegalStateException) {
        }
    }
}
