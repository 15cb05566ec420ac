/*
 * Pairs the gift-active flag with the dialog flag, active flag first.
 */
package com.example.savefromNew.browser.home

internal class Gift3CombineFunction {
    operator fun invoke(
        isActive: Boolean,
        shouldShowDialog: Boolean
    ): Pair<Boolean, Boolean> = isActive to shouldShowDialog
}
