/*
 * Hosts the onboarding screen and implements OnboardingView by writing the presenter's page data
 * into view-bound widgets. The presenter comes from Koin through moxyPresenter. Button clicks and
 * theme-switch changes are routed to dispatcher objects built with this activity.
 */
package com.example.savefromNew.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.browser.chooser.CheckedChangeDispatcher
import com.example.savefromNew.browser.chooser.ClickDispatcher
import com.example.savefromNew.databinding.ActivityOnboardingBinding
import com.example.savefromNew.main.MainActivity
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin

class OnboardingActivity : MvpAppCompatActivity(R.layout.activity_onboarding), OnboardingView {

  private val binding by viewBinding(ViewBindingFactory())
  /**
   * The factory lambda runs only when Moxy needs to create the presenter, not on every property
   * access.
   */
  val presenter by moxyPresenter { getKoin().get<OnBoardingPresenter>() }

  class ViewBindingFactory : (ComponentActivity) -> ActivityOnboardingBinding {
    /**
     * Binds from the activity's root content view, so the layout passed to the constructor must
     * already be inflated.
     */
    override fun invoke(activity: ComponentActivity) = ActivityOnboardingBinding.bind(findRootView(activity))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    with(binding) {
      btnNext.setOnClickListener(ClickDispatcher(this@OnboardingActivity, 10))
      switchTheme.setOnCheckedChangeListener(CheckedChangeDispatcher(this@OnboardingActivity, 1))
    }
  }

  override fun showPage(title: String, subTitle: String, buttonText: String, showSwitch: Boolean) {
    with(binding) {
      tvTitle.text = title
      tvSubtitle.text = subTitle
      btnNext.text = buttonText
      switchTheme.isVisible = showSwitch
    }
  }

  override fun setPageImage(imageRes: Int) {
    binding.ivImage.setImageResource(imageRes)
  }

  override fun clickSwitch() {
    // performClick toggles the switch as a tap would, so the checked-change listener set in
    // onCreate fires.
    binding.switchTheme.performClick()
  }

  override fun openMain() {
    // Only starts MainActivity; finishing this screen is left to close().
    startActivity(Intent(this, MainActivity::class.java))
  }

  override fun close() {
    finish()
  }
}
