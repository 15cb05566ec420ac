/*
 * Applies the bundle's banner flag to the view, but only while presenter.isSubscribed is false; a
 * missing key reads as false.
 */
package com.example.savefromNew.files

import android.os.Bundle

class BannerVisibilityListener(private val presenter: FilesPresenter) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val visible = bundle.getBoolean("bundle_key_banner_is_visible")
        if (!presenter.isSubscribed) presenter.viewState.setBannerVisible(visible)
    }
}
