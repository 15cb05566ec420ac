/*
 * Receives the outcome of the Google sign-in task. On success it observes the invoice id stored
 * for the account's email. That flow first runs InvoiceLoadingCoroutine, then passes each value
 * through InvoiceIdCoroutine and InvoiceIdSaveCoroutine in order, inside the presenter's scope. On
 * failure it shows the generic sign-in error.
 */
package com.example.savefromNew.subscription.auth.google

import com.example.savefromNew.R
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onStart
import moxy.presenterScope

class SignInResultListener(
    private val presenter: SignInPresenter
) : OnSuccessListener<Any>, OnFailureListener {

    override fun onSuccess(result: Any?) {
        // The cast relies on this listener being attached only to the GoogleSignIn account task.
        with(result as GoogleSignInAccount) {
            // If the account has no email, nothing starts and the view state stays unchanged.
            email?.let {
                presenter.getInvoiceIdFromDbUseCase.observeInvoiceId(it)
                    .onStart(InvoiceLoadingCoroutine(presenter))
                    .flatMapConcat(InvoiceIdCoroutine(presenter, it))
                    .flatMapConcat(InvoiceIdSaveCoroutine(presenter, it))
                    .launchIn(presenter.presenterScope)
            }
        }
    }

    override fun onFailure(e: Exception) {
        presenter.viewState.showError(presenter.context.getString(R.string.sign_in_error))
    }
}
