package com.galvivik.ads

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.example.savefromNew.KoinStopper
import com.example.savefromNew.Phone
import com.example.savefromNew.R
import com.example.savefromNew.files.FilesFragment
import com.example.savefromNew.main.MainActivity
import com.google.android.gms.ads.AdView
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannersTest {
    @get:Rule val koin = KoinStopper()

    @Test
    fun theHomeAndFilesScreensEachGetOneBanner() {
        Phone.allowStorage()
        val main = Phone.open(MainActivity::class.java)
        val home = { main.findViewById<ViewGroup>(R.id.fl_banner).children.toList() }
        assertTrue(Phone.waitUntil { home().isNotEmpty() })
        assertEquals(listOf(IronSourceBannerLayout::class.java), home().map { it.javaClass })

        main.findViewById<View>(R.id.navigation_files).performClick()
        assertTrue(Phone.waitUntil { main.supportFragmentManager.findFragmentByTag("files_tag")?.isVisible == true })
        val files = (main.supportFragmentManager.findFragmentByTag("files_tag") as FilesFragment).requireView()
            .findViewById<ViewGroup>(R.id.fl_banner_container).children.toList()
        assertEquals(listOf(AdView::class.java), files.map { it.javaClass })
    }
}
