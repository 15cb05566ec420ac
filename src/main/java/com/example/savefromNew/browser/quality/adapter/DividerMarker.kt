package com.example.savefromNew.browser.quality.adapter

/**
 * Item of the quality list that is shown as a divider.
 */
internal object DividerMarker
