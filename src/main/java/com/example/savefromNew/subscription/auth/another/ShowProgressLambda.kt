/*
 * Used from onStart, it switches the sign-in view to loading before any value arrives and ignores
 * the collector.
 */
package com.example.savefromNew.subscription.auth.another

import kotlinx.coroutines.flow.FlowCollector

class ShowProgressLambda(private val presenter: SignInEmailPresenter) {
    operator fun invoke(collector: FlowCollector<*>) {
        presenter.viewState.setLoading(true)
    }

}
