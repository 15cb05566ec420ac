package com.example.savefromNew.main

import android.Manifest
import android.os.Bundle
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.savefromNew.R
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.isStoragePermissionGranted
import com.example.savefromNew.files.FilesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.get

/**
 * Shared entry point for bottom navigation: records the selection, swaps the visible fragment and
 * checks the matching menu item.
 */
object MainNavigator {

    fun navigate(
        activity: FragmentActivity,
        itemId: Int,
        bundle: Bundle?,
        bottomNavigationView: BottomNavigationView?,
    ) {
        val analyticsManager: AnalyticsManager = activity.get()
        val item: MenuItem? = when (itemId) {
            R.id.navigation_files -> {
                activity.supportFragmentManager
                    .setFragmentResult(
                        "request_key_files_bottom_navigation_changed",
                        Bundle.EMPTY,
                    )
                // The files screen opens only when this check passes. Otherwise storage
                // permissions are requested with request code 1, and nothing is shown here.
                if (activity.isStoragePermissionGranted()) {
                    showFragment(activity.supportFragmentManager, "files_tag", bundle)
                    analyticsManager.track("app_storage_click", mapOf())
                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                        ),
                        1,
                    )
                }
                // The files item is checked even when only the permission request was made.
                bottomNavigationView?.menu?.findItem(itemId)
            }
            R.id.navigation_browser -> {
                // Counts as not already selected when there is no navigation view.
                val alreadySelected =
                    bottomNavigationView != null && bottomNavigationView.selectedItemId == itemId
                // Listeners receive this result before the fragment swap below is committed.
                activity.supportFragmentManager.setFragmentResult(
                    "request_key_home_bottom_navigation_click_browser",
                    bundleOf(
                        "key_already_selected" to alreadySelected,
                    ),
                )
                showFragment(activity.supportFragmentManager, "browser_tag", bundle)
                analyticsManager.track("app_browser_click", mapOf())
                bottomNavigationView?.menu?.findItem(itemId)
            }
            else -> bottomNavigationView?.menu?.findItem(itemId)
        }
        // Nothing is checked when the view is null or the id has no menu item.
        item?.isChecked = true
    }

    /**
     * Hides both known tabs, then shows the target. A non-null bundle always recreates the
     * fragment so the new arguments take effect.
     */
    fun showFragment(manager: FragmentManager, tag: String, bundle: Bundle?) {
        val transaction =
            manager.beginTransaction().setReorderingAllowed(true)
        val fragments = manager.fragments.filter {
            it.tag in listOf("files_tag", "browser_tag")
        }
        for (fragment in fragments) {
            transaction.hide(fragment)
        }
        val fragment = manager.findFragmentByTag(tag)
        if (fragment == null) {
            transaction.add(
                R.id.fc_fragment_container,
                createFragment(tag, bundle),
                tag
            )
        } else if (bundle != null) {
            transaction.remove(fragment)
            transaction.add(
                R.id.fc_fragment_container,
                createFragment(tag, bundle),
                tag
            )
        } else {
            transaction.show(fragment)
        }
        // commit() is asynchronous and throws IllegalStateException if called after the activity
        // state has been saved.
        transaction.commit()
    }

    @JvmStatic
    fun createFragment(tag: String, bundle: Bundle?): Fragment {
        // Any tag other than these two throws IllegalStateException.
        val fragment = when (tag) {
            "browser_tag" -> HomeFragment()
            "files_tag" -> FilesFragment()
            else -> error("Fragment not found")
        }
        fragment.arguments = bundle
        return fragment
    }

    // Escapes quotes, backslashes and control characters; other non-printable bytes become octal escapes.
    @JvmStatic
    fun escapeBytes(input: com.google.protobuf.ByteString): String {
        // Each byte yields at least one character, so the size is the minimum length.
        val builder = StringBuilder(input.size())
        for (index in 0 until input.size()) {
            when (val value = input.byteAt(index).toInt()) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> if (value in 32..126) {
                    builder.append(value.toChar())
                } else {
                    builder.append('\\')
                    // Masking keeps the low eight bits as three octal digits: -1 prints as \377,
                    // and 0 as \000.
                    builder.append((((value ushr 6) and 3) + 48).toChar())
                    builder.append((((value ushr 3) and 7) + 48).toChar())
                    builder.append(((value and 7) + 48).toChar())
                }
            }
        }
        return builder.toString()
    }
}
