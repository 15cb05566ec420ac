/*
 * Returns an AdsProvider resolved from Koin through the fragment each time it is invoked.
 */
package com.example.savefromNew.browser.home

import android.content.ComponentCallbacks

import com.galvivik.ads.AdsProvider

import org.koin.android.ext.android.get

class AdsServiceProvider(private val fragment: ComponentCallbacks) :
    () -> AdsProvider {

    override fun invoke(): AdsProvider = fragment.get()
}
