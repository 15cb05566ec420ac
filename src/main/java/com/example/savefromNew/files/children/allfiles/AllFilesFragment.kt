/*
 * The all-files screen: it gets its presenter from Koin through Moxy and adds a horizontal
 * breadcrumb row above the base file list. Tapping a crumb sends that crumb's title to the
 * presenter's backToBreadcrumb. A back press goes to the presenter's upward navigation, but only
 * while the fragment is visible.
 */
package com.example.savefromNew.files.children.allfiles

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsAdapterDelegate
import com.example.savefromNew.files.children.allfiles.breadcrumbs.BreadCrumbsViewObject
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class AllFilesFragment : BaseAllFilesFragment() {

    /**
     * Created in onViewCreated and null until then, so an earlier updateBreadCrumbs only scrolls
     * the row.
     */
    private var crumbsAdapter: BreadCrumbsAdapterDelegate? = null

    override val presenter: AllFilesPresenter by moxyPresenter {
        get<AllFilesPresenter>()
    }

    override fun updateBreadCrumbs(items: List<BreadCrumbsViewObject>) {
        crumbsAdapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
        // Scrolls to the last crumb so the deepest folder stays in view: with three crumbs it
        // scrolls to position 2.
        binding.rvBreadCrumbs.scrollToPosition(items.count() - 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvBreadCrumbs.run {
            // A crumb object that is not a BreadCrumbsViewObject sends an empty title.
            crumbsAdapter = BreadCrumbsAdapterDelegate { viewObject, bundle ->
                presenter.backToBreadcrumb((viewObject as? BreadCrumbsViewObject)?.title ?: "")
            }
            adapter = crumbsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun interceptBackPress(): Boolean {
        // Because of the && check, navigateUp is not called at all while the fragment is hidden,
        // and false is returned.
        return isVisible && presenter.navigateUp(navigateUp = true)
    }

    /**
     * Hands the adapter to the base class so its updateBreadCrumbs fills this row.
     */
    override val breadcrumbsAdapter: BreadCrumbsAdapterDelegate?
        get() = crumbsAdapter
}
