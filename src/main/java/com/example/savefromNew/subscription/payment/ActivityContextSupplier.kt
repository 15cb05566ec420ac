package com.example.savefromNew.subscription.payment

class ActivityContextSupplier(private val activity: PaymentActivity
) : () -> Any? {
    override fun invoke(): Any? {
        // This is evaluated again on every call, so it reflects the activity's current state.
        return androidx.appcompat.a.h(activity)
    }
}
