/*
 * Click handler that closes the payment view through the presenter only when isRobo is false.
 */
package com.example.savefromNew.subscription.payment

import android.view.View

class ConditionalCloseClickListener(private val isRobo: Boolean,
    private val activity: PaymentActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!isRobo) {
            activity.presenter.closeView()
        }
    }
}
