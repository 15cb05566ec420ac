/*
 * Turns a survey reason into its string value, usable as a plain function.
 */
package com.example.savefromNew.subscription.interview

object OptionValueGetter : (SurveyReason) -> String {
    override fun invoke(reason: SurveyReason): String {
        return reason.value
    }
}
