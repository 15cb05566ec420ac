/*
 * Lists the three survey answers, each paired with the string OptionValueGetter returns.
 */
package com.example.savefromNew.subscription.interview

 enum class SurveyReason(val value : String) {
    EXPENSIVE("expensive"),
    FEATURES("free_features"),
    PREVIEW("need_preview"),
}
