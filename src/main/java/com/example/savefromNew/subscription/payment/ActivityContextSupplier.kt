/*
 * Supplies Koin with a parameter holder built from the payment activity's intent extras, read on
 * each call.
 */
package com.example.savefromNew.subscription.payment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ActivityContextSupplier(private val activity: PaymentActivity
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(activity.intent.extras)
    }
}
