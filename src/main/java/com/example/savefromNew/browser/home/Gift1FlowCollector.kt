package com.example.savefromNew.browser.home

internal class Gift1FlowCollector(
    private val presenter: HomePresenter
) {
    /**
     * Both view flags come from one value, so the gift banner and the banner are never visible
     * together.
     */
    suspend operator fun invoke(isActive: Boolean) {
        presenter.viewState.setGiftBannerVisibility(isActive)
        presenter.viewState.setBannerVisibility(!isActive)
    }
}
