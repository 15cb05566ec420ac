/*
 * Builds the search screen's view binding from a fragment's already-inflated root view by looking
 * up each required child by id in a fixed order. A local variable records the id being looked up
 * at each step, so that when any lookup returns null the thrown exception names the first view
 * that was missing. The binding is assembled only when every lookup succeeds. It runs only once
 * the fragment has a view.
 */
package com.example.savefromNew.files.search

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentFilesSearchBinding

/**
 * Implementing the function type lets an instance be passed straight to a viewBinding delegate
 * that expects a (Fragment) -> binding lambda.
 */
class FragmentBindingFactory : (Fragment) -> FragmentFilesSearchBinding {
    override fun invoke(fragment: Fragment): FragmentFilesSearchBinding {
        // requireView throws IllegalStateException when the fragment has no view, either before
        // onCreateView returns one or after it is destroyed.
        val view = fragment.requireView()
        // Updated just before each lookup: if cl_search and et_search are found but ll_searching
        // is not, missingId still holds ll_searching when the throw is reached.
        var missingId = R.id.cl_search
        // cl_search is only checked for presence and is not passed into the binding; the root view
        // itself fills the first constructor slot.
        val csSearch = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_search)
        if (csSearch != null) {
            missingId = R.id.et_search
            val etSearch = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.et_search)
            if (etSearch != null) {
                missingId = R.id.ll_searching
                val llSearching = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_searching)
                if (llSearching != null) {
                    missingId = R.id.rv_search
                    val rvSearch = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_search)
                    if (rvSearch != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.tv_notice
                            val tvInfo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_notice)
                            if (tvInfo != null) {
                                // The cast throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return FragmentFilesSearchBinding(
                                    view as ConstraintLayout,
                                    etSearch,
                                    llSearching,
                                    rvSearch,
                                    toolbar,
                                    tvInfo
                                )
                            }
                        }

                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form of the missing view's id.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    missingId
                )
            )
        )
    }
}
