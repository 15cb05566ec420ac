/*
 * Declares the commands the presenter sends to the onboarding screen; only the latest page and
 * image commands are replayed on reattach, while the rest run once.
 */
package com.example.savefromNew.onboarding

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

@OneExecution
interface OnboardingView : MvpView {
  @AddToEndSingle
  fun showPage(title: String, subTitle: String, buttonText: String, showSwitch: Boolean)
  @AddToEndSingle
  fun setPageImage(imageRes: Int)
  fun clickSwitch()
  fun openMain()
  fun close()
}
