/*
 * Runs the email sign-in lookup for SignInEmailDialog and reports the outcome through its view
 * state. getInvoiceIdAndSaveInDatastore observes the invoice id for the email, shows progress as
 * collection starts, and passes each id through InvoiceIdSaveLambda and then EmailSignInLambda.
 * All of this runs in presenterScope, so the work is cancelled together with the presenter.
 */
package com.example.savefromNew.subscription.auth.another

import android.content.Context
import com.example.savefromNew.subscription.usecases.FirestoreInvoiceIdSource
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import moxy.MvpPresenter
import moxy.presenterScope

class SignInEmailPresenter(
    val context: Context,
    val getInvoiceIdFromDbUseCase: FirestoreInvoiceIdSource,
    val getSubscriptionStatusUseCase: GetSubscriptionStatusFromApiUseCase,
    val saveSubscriptionInDatastoreUseCase: SaveUserDataUseCase,
    val saveSubscriptionStatusUseCase: SubscriptionParamsSaver,
) : MvpPresenter<SignInEmailView>() {

    /**
     * flatMapConcat handles one invoice id at a time: the inner flow for the next id starts only
     * after the previous one completes, so saves and sign-ins for successive ids never overlap.
     */
    fun getInvoiceIdAndSaveInDatastore(email: String) {
        getInvoiceIdFromDbUseCase.observeInvoiceId(email)
            .onStart { ShowProgressLambda(this@SignInEmailPresenter)(this) }
            .flatMapConcat { invoiceId -> InvoiceIdSaveLambda(this@SignInEmailPresenter, email)(invoiceId) }
            .flatMapConcat { EmailSignInLambda(this@SignInEmailPresenter, email)(it) }
            .launchIn(presenterScope)
    }

    private fun getAndSaveSubscriptionStatus(email: String): Flow<String> =
        getSubscriptionStatusUseCase.build(GetSubscriptionStatusFromApiUseCase.Params("", email))
            .flatMapConcat { GetAndSaveStatusFlow(this)(it) }
            .flatMapConcat { SaveStatusLambda()(it) }
            .onEach { ShowSubscriptionStatusLambda(this)(it) }
}
