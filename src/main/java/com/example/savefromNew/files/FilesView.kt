/*
 * Declares the commands FilesPresenter sends to the files screen through Moxy's view state.
 * @AddToEndSingle commands keep only the latest call of each method and replay it to a view that
 * attaches later, so toolbar data, badges, banner visibility, icons and result listeners return
 * after recreation. @OneExecution commands, such as opening search, selecting a tab or sending a
 * fragment result, run once and are not replayed.
 */
package com.example.savefromNew.files

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.savefromNew.files.common.entities.ToolbarData
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase.BadgesState
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface FilesView : MvpView {
    @AddToEndSingle
    fun showToolbar(toolbarData: ToolbarData, tabIndex: Int)

    @OneExecution
    fun setupToolbar(tabIndex: Int)

    @OneExecution
    fun openSearch(requestKey: String)

    @AddToEndSingle
    fun updateBadges(videoState: BadgesState,
                     audioState: BadgesState, imageState: BadgesState)

    @OneExecution
    fun closeSearchIfOpen()

    @OneExecution
    fun selectTab(tabIndex: Int)

    @AddToEndSingle
    fun setBannerVisible(visible: Boolean)

    @OneExecution
    fun showSortDialog()

    @OneExecution
    fun sendFragmentResult(requestKey: String, bundle: Bundle = bundleOf())

    @OneExecution
    fun popBackStack()

    @AddToEndSingle
    fun setSortIcon(drawable: Drawable)

    @AddToEndSingle
    fun setDisplayTypeIcon(drawable: Drawable)

    @AddToEndSingle
    fun setFragmentResultListener(keys: Set<String>, listener: (setOfKeysListener: String, Bundle) -> Unit)

}
