package com.example.savefromNew.tooltips

class TooltipsPresenterFactory(private val fragment: TooltipDialog) : () -> Any? {
    /**
     * Invoked on demand, so the fragment is read only when a presenter is built.
     */
    override fun invoke(): Any? {
        return androidx.appcompat.a.b(fragment)
    }
}
