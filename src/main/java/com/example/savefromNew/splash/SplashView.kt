/*
 * Commands the splash presenter sends to its activity, each delivered once and not replayed.
 */
package com.example.savefromNew.splash

import android.content.Intent
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface SplashView: MvpView{
    fun startIntent(intent: Intent)
    fun close()
    fun openOnboarding()
    fun openMain()
}
