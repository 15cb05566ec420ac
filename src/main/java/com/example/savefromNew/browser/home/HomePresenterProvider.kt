package com.example.savefromNew.browser.home

import android.os.Bundle
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class HomePresenterProvider(private val fragment: HomeFragment) : () -> HomePresenter {
    override fun invoke(): HomePresenter {
        // The fragment's arguments are passed as a Koin parameter so the presenter receives the
        // shared link.
        return fragment.get { parametersOf(fragment.arguments ?: Bundle()) }
    }
}
