package com.example.savefromNew.main

class OnResumeSuspendAction(private val presenter: MainPresenter) :
    suspend (String) -> Any? {

    /**
     * Returns whatever the use case's execute gives for this url.
     */
    override suspend operator fun invoke(url: String): Any? {
        return presenter.saveSubscriptionStatusUseCase.execute(url)
    }
}
