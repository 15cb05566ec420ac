/*
 * Click handler that asks the activity's presenter to close the payment view.
 */
package com.example.savefromNew.subscription.payment

import android.view.View

class ClosePaymentClickListener(private val activity: PaymentActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.presenter.closeView()
    }
}
