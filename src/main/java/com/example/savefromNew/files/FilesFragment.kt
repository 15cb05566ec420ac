/*
 * Hosts the files screen: a tabbed pager, a toolbar whose title, icon and menu change per tab, a
 * search entry and a banner slot, all driven by FilesPresenter through FilesView commands.
 * Selecting a tab stores it in presenter.currentTab and then sends a fragment result for that
 * position, resets the toolbar and logs an analytics event. ToolbarData arriving later through
 * ToolbarDataListener is applied by showToolbar only when it belongs to presenter.currentTab, so
 * the current tab must be set before that data is handled. Search runs as a child fragment stacked
 * on the child back stack under the "search_tag" tag.
 */
package com.example.savefromNew.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.common.BaseBackHandlingFragment
import com.example.savefromNew.databinding.FragmentFilesBinding
import com.example.savefromNew.files.common.FilesPagerAdapter
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.files.dialogs.sort.SortDialogFragment
import com.example.savefromNew.files.search.SearchFragment
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galvivik.ads.AdsProvider
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class FilesFragment : BaseBackHandlingFragment(R.layout.fragment_files), FilesView {

    /**
     * Created and assigned to the pager in onViewCreated; it receives this fragment as its host.
     */
    private lateinit var filesAdapter: FilesPagerAdapter

    /**
     * Bound from requireView, so reading it before the view exists throws.
     */
    private val binding by viewBinding(FilesBindingFactory())

    /**
     * Koin builds the presenter with the fragment arguments, or with an empty Bundle when there
     * are none, so the presenter never receives null; moxyPresenter keeps it across configuration
     * changes.
     */
    val presenter by moxyPresenter { getKoin().get<FilesPresenter>{parametersOf(arguments ?: Bundle())} }

    /**
     * Resets the toolbar to its default menu: new folder appears only on tab 0, sort and display
     * type always, and the selection actions never. For any tab other than 0, the title becomes
     * the generic files title and the navigation icon is removed; tab 0 keeps its current title
     * and icon.
     */
    override fun setupToolbar(tabIndex: Int) {
        with(binding.toolbar) {
            setNavigationOnClickListener(FilesClickListener(1, this@FilesFragment))

            setOnMenuItemClickListener(FilesToolbarListener(this@FilesFragment))
            if (tabIndex != 0) {
                setTitle(R.string.navigation_files)
                navigationIcon = null
            }

            menu.findItem(R.id.action_new_folder).isVisible = if (tabIndex == 0) true else false
            menu.findItem(R.id.action_move_to).isVisible = false
            menu.findItem(R.id.action_sort).isVisible = true
            menu.findItem(R.id.action_display_type).isVisible = true
            menu.findItem(R.id.action_share).isVisible = false
            menu.findItem(R.id.action_delete).isVisible = false
            menu.findItem(R.id.action_select_all).isVisible = false
            menu.findItem(R.id.action_unselect_all).isVisible = false

        }
    }

    override fun showToolbar(toolbarData: ToolbarData, tabIndex: Int) {
        with(binding.toolbar) {
            // Only the toolbar data of the currently selected tab is applied
            if (toolbarData.tabIndex == tabIndex) {
                title = toolbarData.title
                // When toolbarData has no navigation icon resource, the icon is cleared rather
                // than left as it was.
                navigationIcon = toolbarData.navigationIcon?.let { context?.let { ctx -> ContextCompat.getDrawable(ctx, it) } }
                // Each item is shown only if it is listed in toolbarData.visibleIcons; see
                // bindMenuItem.
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_share)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_delete)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_select_all)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_unselect_all)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_sort)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_display_type)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_new_folder)
                bindMenuItem(this, toolbarData, this@FilesFragment, R.id.action_move_to)
            }

        }
    }

    /**
     * Badges sit on tabs 1, 2 and 3, which are the video, audio and image tabs in the same order
     * that onTabSelected uses.
     */
    override fun updateBadges(videoState: BadgesState, audioState: BadgesState, imageState: BadgesState) {
        updateTabBadge(this, 1, videoState)
        updateTabBadge(this, 2, audioState)
        updateTabBadge(this, 3, imageState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter has to be set before TabLayoutMediator.attach below, which throws on a
        // ViewPager2 that has no adapter.
        filesAdapter = FilesPagerAdapter(this)
        binding.viewPager.adapter = filesAdapter

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.position?.let {
                        // The current tab is stored first, so that toolbar data handled after this
                        // point is matched against the newly selected tab.
                        presenter.currentTab = it
                        // Positions outside 0..5 throw IllegalStateException, so each pager page
                        // needs a key here and a name below.
                        val requestKey = when (it) {
                            0 -> "request_key_disable_select_mode_all_files"
                            1 -> "request_key_video_disable_select_mode"
                            2 -> "request_key_audio_disable_select_mode"
                            3 -> "request_key_images_disable_select_mode"
                            4 -> "request_key_disable_select_mode_documents"
                            5 -> "request_key_disable_select_mode_downloads"
                            else -> error("Unknown tab")
                        }

                        // The key is sent through childFragmentManager with the default empty
                        // bundle.
                        presenter.viewState.sendFragmentResult(requestKey)
                        // The toolbar goes back to the defaults for this tab; later ToolbarData
                        // for the same tab can replace them through showToolbar.
                        presenter.viewState.setupToolbar(it)
                        val tabName = when (it) {
                            0 -> "all_files"
                            1 -> "videos"
                            2 -> "audios"
                            3 -> "images"
                            4 -> "documents"
                            5 -> "downloads"
                            else -> "wrong_position"
                        }
                        // Logs one files_tab_click event per selection; for example, position 2 is
                        // logged as tab_name=audios.
                        presenter.analyticsManager.track("files_tab_click", mapOf("tab_name" to tabName))
                    }

                }

                // Reselecting the current tab triggers neither the fragment result nor the toolbar
                // reset.
                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )

        // The toolbar listener also configures the tabs
        val mediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager,
            FilesToolbarListener(this)
        )
        // Attaching fills the TabLayout from the adapter and keeps tab selection and pager page in
        // sync in both directions.
        mediator.attach()

        binding.clSearch.setOnClickListener(FilesClickListener(0, this))

        // The banner is requested into flBannerContainer on every view creation; setBannerVisible
        // only toggles that container.
        get<AdsProvider>().showAdMobBanner(binding.flBannerContainer)
    }


    /**
     * Pops only when the tagged search fragment exists, so calling it while search is closed
     * leaves the other child back-stack entries alone.
     */
    override fun closeSearchIfOpen() {
        if (childFragmentManager.findFragmentByTag("search_tag") != null) {
            childFragmentManager.popBackStack()
        }
    }

    /**
     * The "search_tag" tag and the back-stack entry are what let closeSearchIfOpen and
     * popBackStack remove this search fragment again.
     */
    override fun openSearch(requestKey: String) {
        val searchFragment = SearchFragment().apply {
            arguments = bundleOf("argument_request_key" to requestKey)
        }

        val fragment =
            childFragmentManager.beginTransaction()

        fragment.replace(R.id.fragment_container, searchFragment, "search_tag")
            .setReorderingAllowed(true)
            .addToBackStack(null).commit()
    }

    /**
     * If the selection changes, selecting the tab fires onTabSelected, so currentTab, the fragment
     * result, the toolbar reset and analytics all follow; the pager then jumps to the page without
     * animation.
     */
    override fun selectTab(tabIndex: Int) {
        val tab = binding.tabLayout.getTabAt(tabIndex)
        binding.tabLayout.selectTab(tab, true)
        binding.viewPager.setCurrentItem(tabIndex, false)
    }

    override fun setSortIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_sort).icon = drawable
    }

    override fun setDisplayTypeIcon(drawable: Drawable) {
        binding.toolbar.menu.findItem(R.id.action_display_type).icon = drawable
    }

    override fun showSortDialog() {
        SortDialogFragment().show(childFragmentManager, null)
    }

    /**
     * Only listeners registered on childFragmentManager under requestKey receive this result.
     */
    override fun sendFragmentResult(requestKey: String, bundle: Bundle) {
        childFragmentManager.setFragmentResult(requestKey, bundle)
    }

    override fun setBannerVisible(visible: Boolean) {
        binding.flBannerContainer.isVisible = visible
    }

    /**
     * Pops whatever child entry is on top, whether it is search or not.
     */
    override fun popBackStack() {
        childFragmentManager.popBackStack()
    }

    /**
     * Passes the key set and the listener unchanged to setFragmentResultListeners.
     */
    override fun setFragmentResultListener(keys: Set<String>, listener: (setOfKeysListener: String, Bundle) -> Unit) {
        setFragmentResultListeners(keys, listener)
    }

    companion object {
        /**
         * Shows menuItemId only when data.visibleIcons contains it, and only then attaches a
         * FilesMenuItemListener for that id; a hidden item is given no new listener.
         */
        fun bindMenuItem(toolbar: Toolbar, data: ToolbarData, owner: FilesFragment, menuItemId: Int) {
            with(toolbar.menu.findItem(menuItemId)) {
                isVisible = data.visibleIcons.contains(menuItemId)
                if (isVisible)
                    setOnMenuItemClickListener(FilesMenuItemListener(owner, menuItemId))
            }
        }

        /**
         * Does nothing when there is no tab at position or the tab has no custom view; otherwise
         * it looks up pb_badge, tv_count and iv_pause inside that custom view.
         */
        fun updateTabBadge(filesFragment: FilesFragment, position: Int, badgesState: BadgesState) {

            val tab = filesFragment.binding.tabLayout.getTabAt(position)
            val view = tab?.customView

            if (view != null) {
                val progressBar = view.findViewById<CircularProgressIndicator>(R.id.pb_badge)
                val count = view.findViewById<TextView>(R.id.tv_count)
                val pause = view.findViewById<ImageView>(R.id.iv_pause)
                // Empty hides all three views, Paused shows only the pause icon, Running shows
                // only the progress indicator, and Success shows the progress indicator plus the
                // count.
                when (badgesState) {
                    is BadgesState.Empty -> {
                        progressBar.isVisible = false
                        pause.isVisible = false
                        count.isVisible = false
                    }
                    is BadgesState.Paused -> {
                        progressBar.isVisible = false
                        pause.isVisible = true
                        count.isVisible = false
                    }
                    is BadgesState.Running -> {
                        progressBar.isVisible = true
                        pause.isVisible = false
                        count.isVisible = false
                    }
                    is BadgesState.Success -> {
                        progressBar.isVisible = true
                        pause.isVisible = false
                        count.isVisible = true
                        // Counts below 10 print as they are and larger ones are capped; for
                        // example, 7 gives "7" and 12 gives "9+".
                        count.text = if (badgesState.count < 10) badgesState.count.toString() else "9+"
                    }
                }
            }

        }
    }
}
