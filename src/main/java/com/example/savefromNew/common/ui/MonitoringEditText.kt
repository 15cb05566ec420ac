/*
 * Edit text that, after a context-menu paste, hands the field's whole current text to an optional
 * listener.
 */
package com.example.savefromNew.common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class MonitoringEditText(
    context: Context,
    attributeSet: AttributeSet?
):
    AppCompatEditText(context, attributeSet) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)

        when (id) {
            // Text is read after the super call, so it already holds the pasted content; null text
            // becomes an empty string.
            android.R.id.paste -> pasteListener?.invoke(text?.toString() ?: "")
        }
        return consumed
    }

    private var pasteListener: ((String) -> Unit)? = null

    fun setPasteListener(listener: (String) -> Unit) {
        pasteListener = listener
    }
}
