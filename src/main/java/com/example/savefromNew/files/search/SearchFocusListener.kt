package com.example.savefromNew.files.search

import android.view.View
import android.view.inputmethod.InputMethodManager

object SearchFocusListener {
    /**
     * Opens the soft keyboard whenever the search field gains focus.
     */
    val focusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            view.context.getSystemService(InputMethodManager::class.java)
                ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
