/*
 * Closes the gift dialog by sending the close command to the presenter's view.
 */
package com.example.savefromNew.gifts.gift1

fun clickNoThanks(presenter: Gift1DiscountPresenter) {
    presenter.viewState.close()
}
