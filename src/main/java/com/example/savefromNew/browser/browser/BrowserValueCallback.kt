/*
 * Handles a string result by kind: 0 strips its first and last characters, unescapes Java escapes
 * and passes the text to a String callback; any other kind turns it into a parameter that is added
 * to the selected quality variant's URLs before download.
 */
package com.example.savefromNew.browser.browser

import android.webkit.ValueCallback
import com.example.savefromNew.browser.quality.QualityDialogFragment
import com.example.savefromNew.browser.quality.QualityPresenter
import org.apache.commons.text.StringEscapeUtils

class BrowserValueCallback(
  private val target: Any,
  private val kind: Int
): ValueCallback<String> {

  @Suppress("UNCHECKED_CAST")
  override fun onReceiveValue(value: String?) {
    when(kind) {
      0 ->
        (target as (String)->Unit).invoke(
          StringEscapeUtils.unescapeJava(
            (value as String).substring(
              startIndex = 1,
              endIndex = value.lastIndex
            )
          )
        )
      else -> {
        val fragment = target as QualityDialogFragment
        // Removes every double quote; a null value becomes an empty string.
        val nParam: String = value?.toString()?.replace(oldValue = "\"", newValue = "") ?: ""
        with(receiver = fragment.presenter) {
          val variant: QualityPresenter.Content.Variant? = content.variants.getOrNull(index = selectedIndex)
          // An out-of-range selectedIndex gives null, so nothing downloads and the dialog stays
          // open.
          if (variant == null) return
          // An empty URL stays empty instead of receiving the parameter.
          val newUrl: String = variant.firstUrl.takeIf { it.isNotEmpty() }?.let { addNParameter(url = it, nParam = nParam) } ?: ""
          val newSecondUrl: String = variant.secondUrl.takeIf { it.isNotEmpty() }?.let { addNParameter(url = it, nParam = nParam) } ?: ""
          startDownload(
            title = content.title,
            domain = content.domain,
            variant = variant.copy(firstUrl = newUrl, secondUrl = newSecondUrl)
          )
          viewState.close()
        }
      }
    }
  }
}
