/*
 * Sets the presenter's subscriptionChecked to true on every value it receives, whatever the value
 * is.
 */
package com.example.savefromNew.browser.browser

class SubscribedFlagSetter(
    private val presenter: BrowserPresenter
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        presenter.subscriptionChecked = true
    }
}
