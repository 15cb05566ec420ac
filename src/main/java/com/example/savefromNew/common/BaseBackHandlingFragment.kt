/*
 * Base fragment that lets subclasses consume back presses and receive fragment results from child
 * and parent managers through one handler.
 */
package com.example.savefromNew.common

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import moxy.MvpAppCompatFragment

abstract class BaseBackHandlingFragment(layoutRes: Int) : MvpAppCompatFragment(layoutRes) {

  open fun interceptBackPress() = false

  /**
   * Registers each key on both managers, with this fragment as lifecycle owner, so a result posted
   * at either level reaches the same listener.
   */
  fun setFragmentResultListeners(requestKeys: Set<String>, listener: (requestKey: String, result: Bundle) -> Unit) = run {
    requestKeys.forEach { key ->
      childFragmentManager.setFragmentResultListener(key, this, ResultListenerAdapter(listener, 0))
      parentFragmentManager.setFragmentResultListener(key, this, ResultListenerAdapter(listener, 1))
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // Returning false disables this callback before redispatching, so the press falls through
        // to the next handler instead of re-entering here.
        if (interceptBackPress().also { this.isEnabled = it }.not()) {
          requireActivity().onBackPressed()
        }
      }
    })
  }
}
