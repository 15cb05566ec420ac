/*
 * Splash activity that carries out the navigation its presenter decides. The presenter comes from
 * Koin and receives the launch intent's extras. It calls back here to start an intent, open
 * onboarding or main, or finish.
 */
package com.example.savefromNew.splash

import android.content.Intent
import android.os.Bundle
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.onboarding.OnboardingActivity
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SplashActivity : MvpAppCompatActivity(),
    SplashView {

    /**
     * With the empty Bundle fallback, the presenter can read extras without a null check.
     */
    private val presenter by moxyPresenter { getKoin().get<SplashPresenter> { parametersOf(intent.extras ?: Bundle()) } }

    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun close() {
        finish()
    }

    override fun openOnboarding() {
        startActivity(Intent(this, OnboardingActivity::class.java))
    }

    override fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
    }

}
