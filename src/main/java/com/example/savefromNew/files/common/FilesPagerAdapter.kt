/*
 * Feeds the files tabs to a ViewPager2. Each page fragment is created on demand under the host
 * fragment's child fragment manager and lifecycle, so the pages are saved and restored along with
 * that host.
 */
package com.example.savefromNew.files.common

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.savefromNew.files.children.allfiles.AllFilesFragment
import com.example.savefromNew.files.children.audio.AudioFragment
import com.example.savefromNew.files.children.documents.DocumentsFragment
import com.example.savefromNew.files.children.downloads.DownloadsFragment
import com.example.savefromNew.files.children.images.ImagesFragment
import com.example.savefromNew.files.children.video.VideoFragment

class FilesPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> AllFilesFragment()
            1 -> VideoFragment()
            2 -> AudioFragment()
            3 -> ImagesFragment()
            4 -> DocumentsFragment()
            5 -> DownloadsFragment()
            else -> throw IllegalStateException("Wrong position")
        }
    }

    // Build mode "web": five pages in the "ig" and "gp" modes, six otherwise
    override fun getItemCount() = if ("web" == "ig" || "web" == "gp") {
        5
    } else {
        // The compared literals differ, so this branch is always taken. ViewPager2 then asks for
        // all six positions in createFragment.
        6
    }

}
