package com.example.savefromNew.subscription.interview

import android.widget.CompoundButton

/** Forwards a checkbox change to the presenter; 0, 1 and any other index map to the three reasons. */
class CheckChangeListener(
    private val dialog: SurveyDialog,
    private val optionIndex: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Indices must match those that SurveyDialog passes. Any value other than 0 or 1,
        // negatives included, reports PREVIEW.
        when(optionIndex) {
            0 -> {
                // The presenter is read from the dialog when the event fires, not captured at
                // construction.
                dialog.presenter.onOptionChanged(Pair(SurveyReason.EXPENSIVE, isChecked))
            }
            1 -> {
                dialog.presenter.onOptionChanged(Pair(SurveyReason.FEATURES, isChecked))
            }
            else -> {
                dialog.presenter.onOptionChanged(Pair(SurveyReason.PREVIEW, isChecked))
            }
        }
    }
}
