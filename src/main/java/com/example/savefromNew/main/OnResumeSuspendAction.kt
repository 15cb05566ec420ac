package com.example.savefromNew.main

import kotlinx.coroutines.flow.collect

class OnResumeSuspendAction(private val presenter: MainPresenter) :
    suspend (String) -> Any? {

    /**
     * Stores the status given for this url once the write is done.
     */
    override suspend operator fun invoke(url: String): Any? {
        return presenter.saveSubscriptionStatusUseCase.saveSubscriptionParams(url).collect()
    }
}
