/*
 * Tracks which survey reasons are checked and enables the Continue button only while at least one
 * of them is checked.
 */
package com.example.savefromNew.subscription.interview

import com.example.savefromNew.R
import com.example.savefromNew.common.analytics.AnalyticsManager
import com.example.savefromNew.subscription.interview.usecase.SetSurveyViewedUseCase
import moxy.MvpPresenter

class SurveyPresenter(
    val analyticsManager: AnalyticsManager,
    val surveyUseCase: SetSurveyViewedUseCase,
) : MvpPresenter<SurveyView>() {
    /**
     * Unchecking a reason keeps it as a false entry rather than removing it.
     */
    val selections = mutableMapOf<SurveyReason, Boolean>()

    fun onOptionChanged(selection: Pair<SurveyReason, Boolean>) {
        selections[selection.first] = selection.second
        // Example: checking EXPENSIVE and then unchecking it leaves {EXPENSIVE=false}. The filter
        // is then empty, so the button is disabled again.
        if (selections.filterValues { it }.isNotEmpty()) {
            viewState.setContinueButtonState(
                true,
                R.color.primary
            )
        } else {
            viewState.setContinueButtonState(
                false,
                R.color.controls_disabled
            )
        }
    }
}
