/*
 * Binds FragmentAllFilesBinding to the fragment's current view, which must already exist.
 */
package com.example.savefromNew.files.children.allfiles

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.FragmentAllFilesBinding

class FragmentBindingFactory : (Fragment) -> FragmentAllFilesBinding {
    override fun invoke(fragment: Fragment): FragmentAllFilesBinding {
        return FragmentAllFilesBinding.bind(fragment.requireView())
    }
}
