/*
 * Routes a click by content: 0 triggers the activity's back press, 1 reloads the current URL, and
 * any other value shows quality choices when there are some.
 */
package com.example.savefromNew.browser.browser

import android.view.View

class BrowserClickListener(
  private val owner: BrowserFragment,
  private val content: Int
): View.OnClickListener {

  override fun onClick(v: View) {
    when (content) {
      0 -> {
        owner.activity?.onBackPressed()
      }
      1 -> {
        owner.loadPage(url = owner.currentUrl)
      }
      else -> {
        with(receiver = owner.presenter) {
          if (qualityContents.isNotEmpty()) {
            viewState.showQualities(content = qualityContents)
          }
        }
      }
    }
  }
}
