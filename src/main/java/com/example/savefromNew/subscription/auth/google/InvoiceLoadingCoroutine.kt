/*
 * Sets the view to loading; the collector is never used, so nothing is emitted.
 */
package com.example.savefromNew.subscription.auth.google

import kotlinx.coroutines.flow.FlowCollector

class InvoiceLoadingCoroutine(private val presenter: SignInPresenter): suspend (FlowCollector<String>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>) {
        presenter.viewState.setLoading(true)
    }
}
