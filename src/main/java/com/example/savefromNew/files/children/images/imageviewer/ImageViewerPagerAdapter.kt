/*
 * Feeds the pager one ImageViewerFragment per URI string and passes each fragment its URI through
 * arguments. Fragments are created and restored by FragmentStateAdapter against the activity's
 * fragment manager and lifecycle.
 */
package com.example.savefromNew.files.children.images.imageviewer

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImageViewerPagerAdapter(
    fm: FragmentActivity,
    private val uris: List<String>
) : FragmentStateAdapter(fm.supportFragmentManager, fm.lifecycle) {
    override fun getItemCount(): Int = uris.size

    override fun createFragment(position: Int): Fragment {
        // A position past the end of the list falls back to Uri.EMPTY instead of throwing.
        val uri = if (uris.size > position) Uri.parse(uris[position]) else Uri.EMPTY
        return ImageViewerFragment().apply {
            arguments = bundleOf(ImageViewerFragment.ARGUMENT_URI to uri.toString())
        }
    }
}
