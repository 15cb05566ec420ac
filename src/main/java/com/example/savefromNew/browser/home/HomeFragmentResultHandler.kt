/*
 * Adapts the fragment-result callback, passing the request key and bundle unchanged to
 * HomePresenter.onFragmentResult.
 */
package com.example.savefromNew.browser.home

import android.os.Bundle

 class HomeFragmentResultHandler(private val presenter: HomePresenter) :
    (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        presenter.onFragmentResult(requestKey, bundle)
    }
}
