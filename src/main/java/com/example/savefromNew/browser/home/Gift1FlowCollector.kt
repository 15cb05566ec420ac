package com.example.savefromNew.browser.home

internal class Gift1FlowCollector(
    private val presenter: HomePresenter
) {
    /**
     * Both view flags come from one value, so gifts enabled and banner hidden always stay
     * opposite.
     */
    suspend operator fun invoke(isActive: Boolean) {
        presenter.viewState.setGiftsEnabled(isActive)
        presenter.viewState.setGiftBannerHidden(!isActive)
    }
}
