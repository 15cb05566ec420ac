/*
 * Drives the files screen. On first attach it selects the starting tab, mirrors stored layout and
 * sort choices into toolbar icons, shows the banner only without an active subscription, and
 * registers fragment result listeners. Menu clicks reach handleMenuItem, which either acts itself
 * or forwards the click as a fragment result keyed by currentTab. layoutType is shared between the
 * sort flow and the display toggle, so whichever writes last wins.
 */
package com.example.savefromNew.files

import android.content.Context
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.common.utils.setupResultListeners
import com.example.savefromNew.files.common.usecases.SubscribeLayoutAndSortUseCase
import com.example.savefromNew.files.common.usecases.layouttype.LayoutType
import com.example.savefromNew.files.common.usecases.layouttype.LayoutTypePreferences
import com.example.savefromNew.files.dialogs.sort.SortType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import net.galvivik.helper.utils_api.subscription.SubscriptionApi
import net.galvivik.helper.utils_api.subscription.SubscriptionStatus

class FilesPresenter(
    private val appContext: Context,
    private val setLayoutTypeUseCase: LayoutTypePreferences,
    private val subscribeLayoutAndSortUseCase: SubscribeLayoutAndSortUseCase,
    val analyticsManager: AnalyticsManager,
    private val subscriptionApi: SubscriptionApi,
    arguments: Bundle
) : MvpPresenter<FilesView>() {

    /**
     * Defaults to 0 when the argument is absent; it also seeds currentTab.
     */
    private val tabIndex = arguments.getInt("argument_tab_index", 0)
    /**
     * An absent argument becomes an empty string, which means there is no file to show.
     */
    private var showFilePath = arguments.getString("argument_show_file_path").orEmpty()

    private var layoutType: LayoutType = LayoutType.LINEAR
    var isSubscribed = false
    /**
     * Chooses which tab-specific request key menu and click results are sent to.
     */
    var currentTab = tabIndex

    override fun onFirstViewAttach() {
        viewState.selectTab(tabIndex)

        // Each emission pairs a layout type with a sort type, and both icons are refreshed on
        // every emission.
        subscribeLayoutAndSortUseCase.sortFlowProvider()
            .onEach {
                layoutType = it.first
                // Used as an expression without else, this when must cover every SortType value.
                val icon = when (it.second) {
                    SortType.NAME        -> R.drawable.ic_sort_name_asc
                    SortType.DATE        -> R.drawable.ic_sort_date_asc
                    SortType.SIZE        -> R.drawable.ic_sort_size_asc
                    SortType.NAME_DESC   -> R.drawable.ic_sort_name_desc
                    SortType.DATE_DESC   -> R.drawable.ic_sort_date_desc
                    SortType.SIZE_DESC   -> R.drawable.ic_sort_size_desc
                }
                viewState.setSortIcon(AppCompatResources.getDrawable(appContext, icon)!!)

                // The icon shows the layout a tap switches to: LINEAR shows the grid icon, GRID
                // the list icon.
                viewState.setDisplayTypeIcon(
                    ContextCompat.getDrawable(
                        appContext,
                        if (layoutType == LayoutType.LINEAR)
                            R.drawable.ic_files_action_grid
                        else R.drawable.ic_files_action_list
                    )!!
                )
            }
            .launchIn(presenterScope)

        // Any status other than ACTIVE counts as unsubscribed and shows the banner.
        subscriptionApi.getStatus().onEach {
            val active = it == SubscriptionStatus.ACTIVE
            this.isSubscribed = active
            viewState.setBannerVisible(!active)
        }.launchIn(presenterScope)

        // A path passed in is handed to the all-files screen and this screen is popped; clearing
        // it keeps the path from being sent again.
        if (showFilePath.isNotEmpty()) {
            viewState.sendFragmentResult(
                "request_key_show_file_all_files",
                bundleOf("result_key_search_show_file" to showFilePath)
            )
            viewState.popBackStack()
            showFilePath = ""
        }

        // Registers one listener per request key, each given this presenter, and passes the view
        // state to onListenersChanged.
        setupResultListeners {
            setResultListener("request_key_files_update_badges", BadgesStateListener(this@FilesPresenter))

            setResultListener("request_key_files_open_all_files", SelectFirstTabListener(this@FilesPresenter))

            setResultListener("request_key_files_bottom_navigation_changed", ClearSearchListener(this@FilesPresenter))

            setResultListener("request_key_files_banner_visibility", BannerVisibilityListener(this@FilesPresenter))

            setResultListener("request_key_files_change_toolbar", ToolbarDataListener(this@FilesPresenter))

            onListenersChanged = SetFragmentResultListenerRef(viewState)
        }
    }

    /**
     * Handles a toolbar or menu id; ids matching no branch do nothing.
     */
    fun handleMenuItem(itemId: Int) {
        when (itemId) {
            R.id.action_sort -> {
                viewState.showSortDialog()
            }
            R.id.action_display_type -> {
                // Flips the layout, for example LINEAR becomes GRID. The flow returned by
                // saveLayoutType is then collected in presenterScope.
                layoutType = if (layoutType == LayoutType.LINEAR)
                    LayoutType.GRID else LayoutType.LINEAR
                setLayoutTypeUseCase.saveLayoutType(layoutType).launchIn(presenterScope)

                // The icon is updated here directly, and the analytics event records the new
                // layout name, for example "GRID".
                viewState.setDisplayTypeIcon(
                    ContextCompat.getDrawable(
                        appContext,
                        if (layoutType == LayoutType.LINEAR)
                            R.drawable.ic_files_action_grid
                        else R.drawable.ic_files_action_list
                    )!!
                )

                analyticsManager.track(
                    "files_layout_type",
                    mapOf("layout_type" to layoutType.name)
                )
            }
            R.id.action_new_folder -> {
                viewState.sendFragmentResult("request_key_create_folder_all_files")
            }
            R.id.action_move_to -> {
                viewState.sendFragmentResult("request_key_file_move_to_all_files")
            }
            // These four actions apply to the current tab's items, so the item id travels in the
            // bundle under bundle_key_item_id.
            R.id.action_select_all,
            R.id.action_unselect_all,
            R.id.action_share,
            R.id.action_delete -> {

                val bundle = bundleOf("bundle_key_item_id" to itemId)

                // Forwards the menu click to the screen of the current tab
                val result = when (currentTab) {
                    0 -> "request_key_handle_click_toolbar_menu_all_files"
                    1 -> "request_key_video_click_tool_bar_menu"
                    2 -> "request_key_audio_click_tool_bar_menu"
                    3 -> "request_key_images_click_tool_bar_menu"
                    4 -> "request_key_handle_click_toolbar_menu_documents"
                    5 -> "request_key_handle_click_toolbar_menu_downloads"
                    else -> ""
                }
                // A currentTab outside 0 to 5 gives an empty key, and nothing is sent.
                if (result.isNotEmpty()) {
                    viewState.sendFragmentResult(result, bundle)
                }
            }
        }
    }
}
