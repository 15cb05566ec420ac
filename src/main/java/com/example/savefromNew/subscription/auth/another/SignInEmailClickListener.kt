/*
 * Routes a tap on one of the sign-in dialog's buttons: action 0 sends the typed email to the
 * presenter, and any other value closes the dialog.
 */
package com.example.savefromNew.subscription.auth.another

import android.view.View

class SignInEmailClickListener(
    private val dialog: SignInEmailDialog,
    private val action: Int,
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // 0 — кнопка OK, иначе — отмена
        when (action) {
            0 -> dialog.presenter.getInvoiceIdAndSaveInDatastore(dialog.binding?.etEmail?.text.toString())
            else -> dialog.presenter.viewState.closeView()
        }
    }
}
