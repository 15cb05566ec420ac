/*
 * Routes a click to one of many screen actions, chosen by the integer action code supplied with
 * the owner. Each branch casts the owner to the type that code expects, so a mismatched pair
 * throws ClassCastException. Most branches reach the owner's presenter and either send a view
 * command or launch a flow in presenterScope, which ties the async work to that presenter's
 * lifetime. Where a write must finish before a screen closes, the close is chained in
 * onCompletion.
 */
package com.example.savefromNew.browser.chooser

import android.content.Intent
import android.view.View

import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.ClickDownloadContinuation
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.quality.usecases.ReadLastShowTime
import com.example.savefromNew.browser.quality.usecases.WifiTooltipCheck
import com.example.savefromNew.browser.settings.theme.ChoiceThemeDialog
import com.example.savefromNew.common.utils.domainOf
import com.example.savefromNew.common.service.downloads.DownloadsService
import com.example.savefromNew.files.children.allfiles.BaseAllFilesFragment
import com.example.savefromNew.files.children.images.imageviewer.ImageViewerActivity
import com.example.savefromNew.files.children.video.CheckConvertEnableAction
import com.example.savefromNew.files.children.video.VideoFragment
import com.example.savefromNew.files.common.BaseMediaFragment
import com.example.savefromNew.files.dialogs.delete.DeleteDialog
import com.example.savefromNew.files.dialogs.info.FileInfoDialog
import com.example.savefromNew.files.search.SearchFragment
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.OnboardingActivity
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.player.playlist.PlayListFragment
import com.example.savefromNew.subscription.interview.OptionValueGetter
import com.example.savefromNew.subscription.interview.SurveyDialog
import com.example.savefromNew.subscription.interview.usecase.ViewedFlagWriter
import com.example.savefromNew.tooltips.TooltipDialog
import com.example.savefromNew.tooltips.usecases.SaveShowedTooltipAction
import com.example.savefromNew.tooltips.usecases.ShowedTooltipsKeyReader
import com.example.savefromNew.tooltips.usecases.TooltipsIdsFlow
import com.my.target.c6
import com.my.target.j7
import com.my.target.o0
import com.my.target.o4
import com.my.target.o7

import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.Dispatchers

import moxy.presenterScope

import net.galvivik.helper.utils_api.common.get
import net.galvivik.helper.utils_api.common.set

class ClickDispatcher(
    val owner: Any,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                owner as ChooserDialog
                val presenter = owner.presenter
                // Collects the ticked positions: ticks of [true, false, true] give [0, 2], which
                // takes the multi-download branch below.
                val selectedIndexes = presenter.checkedStates.mapIndexedNotNull { index, checked ->
                    if (checked) index else null
                }
                when {
                    // With nothing ticked, the tap does nothing and the dialog stays open.
                    selectedIndexes.isEmpty() -> {}
                    // A single pick closes the chooser and opens the quality dialog for that
                    // content instead of starting a download here.
                    selectedIndexes.size == 1 -> {
                        presenter.viewState.exit()
                        presenter.viewState.openQualityDialog(
                            presenter.contents[selectedIndexes[0]
                                .coerceIn(0..presenter.contents.lastIndex)]
                        )
                    }
                    else -> {
                        presenter.viewState.exit()
                        // Keeps the ticked contents in list order.
                        val selectedContents =
                            presenter.contents.filterIndexed { index, _ -> index in selectedIndexes }

                        // Each ticked content is queued with its first variant, and contents with
                        // no variants are left out.
                        val downloads = selectedContents.mapNotNull {
                            val firstVariant = it.variants.firstOrNull()
                            if (firstVariant != null) {
                                QualityPresenter.Download(
                                    it.title,
                                    it.domain,
                                    firstVariant.extension,
                                    firstVariant.firstUrl,
                                    firstVariant.secondUrl,
                                    firstVariant.actionAfter
                                )
                            } else null
                        }

                        // All downloads go to the service in one add command, carried as a
                        // parcelable list.
                        presenter.context.startService(
                            Intent(presenter.context, DownloadsService::class.java)
                                .putExtra("extra_command", "command_add")
                                .putParcelableArrayListExtra("extra_download", ArrayList(downloads))
                        )

                        // Analytics reports only the first ticked content, with its quality
                        // rewritten to "playlist". If that content has no variants, no event is
                        // sent.
                        val content = selectedContents.first()
                        val firstVariant = content.variants.firstOrNull()

                        if (firstVariant != null) {
                            val variant = firstVariant.copy(
                                quality = "playlist"
                            )
                            val domain = domainOf(content.domain)
                            presenter.analyticsManager.track(
                                "browser_download_video_click",
                                mapOf(
                                    "domain" to domain,
                                    "action_after" to variant.actionAfter.name,
                                    "quality" to variant.quality
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                owner as QualityDialogFragment
                val presenter = owner.presenter
                // Without a preselected variant, the last wifi tooltip show time is read and
                // checked by WifiTooltipCheck, and each result is handed to
                // ClickDownloadContinuation.
                if (!presenter.isPreselected) {
                    val useCase = presenter.wifiTooltipUseCase
                    val scope = presenter.presenterScope
                    useCase.dataStore.get(ReadLastShowTime).flatMapConcat(WifiTooltipCheck(useCase))
                        .onEach(ClickDownloadContinuation(presenter))
                        .launchIn(scope)
                } else if (presenter.isInactive) {
                    presenter.analyticsManager.track("subscription_quality_download_pro_click", emptyMap())
                    presenter.viewState.openSubscription("subscription_quality_download_pro_click")
                } else {
                    // In the remaining case the ad is shown, and this branch does not start a
                    // download itself.
                    presenter.advertising.showAd()
                }
            }
            2 -> {
                owner as ChoiceThemeDialog
                owner.presenter.viewState.close()
            }
            3 -> {
                // Switches the main screen to the browser tab. If the fragment's activity is not a
                // MainActivity, nothing happens.
                owner as BaseAllFilesFragment
                (owner.activity as? MainActivity)?.selectTab(R.id.navigation_browser)
            }
            4 -> {
                owner as ImageViewerActivity
                owner.presenter.viewState.close()
            }
            5 -> {
                owner as VideoFragment
                val presenter = owner.presenter
                // Convert availability is checked once, on the status at the tap.
                presenter.subscriptionApi.status.take(1)
                    .onEach(CheckConvertEnableAction(presenter))
                    .launchIn(presenter.presenterScope)
            }
            6 -> {
                // Same tab switch as action 3, but for media fragments.
                owner as BaseMediaFragment
                (owner.activity as? MainActivity)?.selectTab(R.id.navigation_browser)
            }
            7 -> {
                owner as DeleteDialog
                owner.presenter.viewState.close()
            }
            8 -> {
                owner as FileInfoDialog
                val presenter = owner.presenter
                presenter.viewState.showDownloadPath(presenter.path)
            }
            9 -> {
                owner as SearchFragment
                owner.parentFragmentManager.popBackStack()
            }
            10 -> {
                owner as OnboardingActivity
                val presenter = owner.presenter
                val pageState = presenter.pageState
                // On the last page, the finish is tracked with needsRefresh, which the theme
                // switch in CheckedChangeDispatcher sets. Onboarding then closes and the main
                // screen opens.
                if (pageState.pages.lastIndex == pageState.currentPage) {
                    presenter.analyticsManager.track(
                        "onboarding_theme_changed", mapOf(
                            "dark_theme" to presenter.needsRefresh
                        )
                    )
                    presenter.viewState.close()
                    presenter.viewState.openMain()
                } else {
                    // Any other page advances by one, capped at the last index: with four pages,
                    // page 2 goes to 3, and the next tap finishes.
                    pageState.currentPage = (pageState.currentPage + 1)
                        .coerceAtMost(pageState.pages.lastIndex)
                    presenter.updatePageInfo()
                }
            }
            11 -> {
                owner as PdfViewerActivity
                owner.presenter.viewState.closeScreen()
            }
            12 -> {
                owner as PlayListFragment
                owner.presenter.dismissView()
            }
            13 -> {
                owner as SurveyDialog
                val presenter = owner.presenter
                // Only options set to true are reported. Their keys are mapped through
                // OptionValueGetter and joined with "/", so two picks give one string with one
                // slash.
                val selected = presenter.selections.filter { it.value }
                presenter.analyticsManager.track(
                    "subscription_interview",
                    mapOf("interview_answers" to selected.keys.joinToString("/", transform = OptionValueGetter))
                )
                // close() waits for this write: closing first would cancel it with the presenter's scope.
                presenter.surveyUseCase.dataStore.set(ViewedFlagWriter())
                    .flowOn(Dispatchers.IO)
                    .onCompletion { presenter.viewState.close() }
                    .launchIn(presenter.presenterScope)
            }
            14 -> {
                owner as TooltipDialog
                val presenter = owner.presenter
                with(presenter) {
                    val scope = presenterScope
                    val useCase = setShowedTooltipUseCase
                    // Marks the "player" tooltip as shown, then dismisses: dismissing first would
                    // cancel the write with the presenter's scope.
                    TooltipsIdsFlow(useCase.dataStore.get(ShowedTooltipsKeyReader)).take(1)
                        .flatMapConcat(SaveShowedTooltipAction(useCase, "player"))
                        .flowOn(Dispatchers.IO)
                        .onCompletion { viewState.dismissTooltip() }
                        .launchIn(scope)
                }
            }
            // The remaining codes pass the clicked view, which may be null, to a static function
            // on the owner's own class. Any code above 18 lands on the last branch.
            15 -> c6.a(owner as c6, view)
            16 -> j7.a(owner as j7, view)
            17 -> o0.a(owner as o0, view)
            18 -> o4.b(owner as o4, view)
            else -> o7.a(owner as o7, view)
        }
    }
}
