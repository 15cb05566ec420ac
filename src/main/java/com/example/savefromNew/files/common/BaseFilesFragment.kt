/*
 * Destroys the presenter behind mvpDelegate only when a files screen is really going away: when
 * its activity is finishing, or when this fragment or any ancestor is being removed. A
 * configuration change keeps the presenter. onDestroy is final so subclasses cannot bypass the
 * check.
 */
package com.example.savefromNew.files.common

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.example.savefromNew.common.BaseBackHandlingFragment

abstract class BaseFilesFragment(@LayoutRes layoutRes: Int) : BaseBackHandlingFragment(layoutRes) {

    final override fun onDestroy() {
        super.onDestroy()
        var isParentRemoving = false

        if (activity?.isFinishing == true) {
            // Activity is finishing, destroy presenter
            mvpDelegate.onDestroy()
            return
        } else if (activity?.isChangingConfigurations == true) {
            return
        } else {
            // Walks up the ancestors and stops at the first one being removed; a null activity
            // also reaches this branch.
            var parent: Fragment? = parentFragment
            while (!isParentRemoving && parent != null) {
                isParentRemoving = parent.isRemoving
                parent = parent.parentFragment
            }
        }

        if (isRemoving || isParentRemoving) {
            mvpDelegate.onDestroy()
        }
    }
}
