package com.example.savefromNew.browser.home

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class HomePresenterProvider(private val fragment: HomeFragment) : () -> HomePresenter {
    override fun invoke(): HomePresenter {
        // The fragment is passed as a Koin parameter so the presenter definition can receive it.
        return fragment.get { parametersOf(fragment) }
    }
}
