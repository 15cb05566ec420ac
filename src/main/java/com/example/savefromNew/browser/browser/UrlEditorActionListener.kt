/*
 * Handles the editor action on a URL field by kind, acting only on Enter or the done action: 0
 * turns the typed text into a URL and loads it in BrowserFragment, and any other kind passes the
 * raw text to HomeFragment's presenter for checking.
 */
package com.example.savefromNew.browser.browser

import android.net.Uri
import android.util.Patterns
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.widget.TextView
import com.example.savefromNew.browser.home.HomeFragment
import com.example.savefromNew.common.BaseBackHandlingFragment

class UrlEditorActionListener(
  private val target: BaseBackHandlingFragment,
  private val kind: Int
): TextView.OnEditorActionListener {

  override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    when(kind) {
      0 -> {
        val fragment = target as BrowserFragment
        return if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == IME_ACTION_DONE) {
          with(receiver = fragment) {
            var inputUrl: String = v.text.toString()
            if (!inputUrl.startsWith(prefix = "http")) {
              inputUrl = if (Patterns.WEB_URL.matcher(inputUrl).matches()) "http://$inputUrl" else "https://google.com//search?q=${Uri.encode(inputUrl)}"
            }
            presenter.viewState.loadPage(inputUrl)
            binding.etUrl.clearFocus()
          }
          // Returns false even after loading, so the event is never reported as consumed.
          false
        } else false
      }
      else -> {
        val fragment = target as HomeFragment
        if ((event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == IME_ACTION_DONE)) {
          with(receiver = fragment) {
            presenter.preCheckUrl(url = v.text.toString())
          }
        }
        return false
      }
    }
  }
}
