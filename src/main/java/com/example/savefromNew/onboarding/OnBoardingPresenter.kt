/*
 * Drives the onboarding screen. On first view attach it builds four pages from drawable and string
 * resources and shows the current one through the view state. Each render pushes the text, button
 * label, switch visibility and image. It then launches a one-value flow in presenterScope that,
 * for a page flagged to show the theme switch, waits a second and asks the view to click that
 * switch.
 */
package com.example.savefromNew.onboarding

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.main.usecases.ThemePreferencesStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope

class OnBoardingPresenter(
  val context: Context,
  val saveThemeUseCase: ThemePreferencesStore,
  val analyticsManager: AnalyticsManager,
) : MvpPresenter<OnboardingView>() {
  var needsRefresh = false

  /**
   * Holds an empty page list until onFirstViewAttach replaces it, so updatePageInfo must not run
   * before then.
   */
  var pageState = PageState(emptyList())

  class PageState(val pages: List<Page>) {
    // Index into pages of the page being shown, starting at the first one.
    var currentPage = 0
    class Page(
      val imageRes: Int,
      val title: String,
      val subtitle: String,
      val buttonText: String,
      val showSwitch: Boolean = false,
    )
  }

  override fun onFirstViewAttach() {
    pageState = PageState(
      listOf(
        PageState.Page(
          R.drawable.img_onboarding_one,
          context.getString(R.string.onboarding_one_title),
          context.getString(R.string.onboarding_one_subtitle),
          context.getString(R.string.onboarding_next)
        ),
        PageState.Page(
          R.drawable.img_onboarding_two,
          context.getString(R.string.onboarding_two_title),
          context.getString(R.string.onboarding_two_subtitle),
          context.getString(R.string.onboarding_next)
        ),
        PageState.Page(
          R.drawable.img_onboarding_three,
          context.getString(R.string.onboarding_three_title),
          context.getString(R.string.onboarding_three_subtitle),
          context.getString(R.string.onboarding_next)
        ),
        PageState.Page(
          R.drawable.img_onboarding_four_white,
          context.getString(R.string.onboarding_four_title),
          context.getString(R.string.onboarding_four_subtitle),
          context.getString(R.string.onboarding_got_it),
          true
        )
      )
    )
    // Must follow the assignment above, because it reads the newly built pageState.
    updatePageInfo()
  }

  fun updatePageInfo() {
    val page = pageState.pages[pageState.currentPage]
    viewState.showPage(page.title, page.subtitle, page.buttonText, page.showSwitch)
    viewState.setPageImage(page.imageRes)
    // One value means the delayed switch click fires at most once per call, and only if
    // PageInfoFlow lets the value through.
    val tempFlow = flowOf(Unit)
    (PageInfoFlow(tempFlow, page)
      .onEach {
        // Runs in presenterScope, so the delay and click are dropped if the presenter is destroyed
        // first; on the fourth page the switch is clicked one second after the page appears.
        delay(1000)
        viewState.clickSwitch()
      })
      .launchIn(presenterScope)
  }

  // Lets values through only for a page that shows the theme switch.
  private class PageInfoFlow(private val flow: Flow<Unit>, private val page: PageState.Page) : Flow<Unit> {
    private class PageInfoCollector<T>(private val downstream: FlowCollector<T>, private val page: PageState.Page)
      : FlowCollector<T> {
      override suspend fun emit(value: T) {
        // Values for pages without the switch are swallowed, so the downstream onEach never runs
        // for them.
        if (page.showSwitch) downstream.emit(value)
      }
    }

    override suspend fun collect(collector: FlowCollector<Unit>) {
      flow.collect(PageInfoCollector(collector, page))
    }
  }
}
