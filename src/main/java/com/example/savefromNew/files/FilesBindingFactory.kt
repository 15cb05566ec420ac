package com.example.savefromNew.files

import androidx.fragment.app.Fragment
import com.example.savefromNew.databinding.FragmentFilesBinding

class FilesBindingFactory : (Fragment) -> FragmentFilesBinding {
    override fun invoke(fragment: Fragment): FragmentFilesBinding {
        // Throws IllegalStateException if the fragment has no view yet or its view has been
        // destroyed.
        val view = fragment.requireView()

        // Throws NullPointerException naming the first required view that is missing
        return FragmentFilesBinding.bind(view)
    }
}
