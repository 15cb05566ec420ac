/*
 * Declares the screen commands a Moxy presenter sends to the main view. OneExecution commands run
 * once and are not replayed when a view reattaches.
 */
package com.example.savefromNew.main

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.example.savefromNew.main.usecases.SubscribeBadgesStatesUseCase
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MainView : MvpView {
    @OneExecution
    fun requestPermissions()
    @OneExecution
    fun exit()
    @OneExecution
    fun openUpdate(updateUrl: String)
    @OneExecution
    fun showDialog(dialog: DialogFragment)
    /**
     * AddToEndSingle keeps only the latest call of this method in the view state, so a reattached
     * view gets the current badge state again.
     */
    @AddToEndSingle
    fun showBadgesState(state: SubscribeBadgesStatesUseCase.BadgesState)
    @AddToEndSingle
    fun sendBadgesStatesToFiles(bundle: Bundle)
    @OneExecution
    fun initIronSource()
}
