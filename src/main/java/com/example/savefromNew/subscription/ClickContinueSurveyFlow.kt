/*
 * Asks the presenter's view to show the survey unless the survey was skipped.
 */
package com.example.savefromNew.subscription

class ClickContinueSurveyFlow(private val presenter: SubscriptionPricesPresenter) {

    operator fun invoke(surveySkipped: Boolean) {
        if (!surveySkipped) {
            presenter.viewState.showSurvey()
        }
    }
}
