/*
 * Holds the Google sign-in client and the subscription use cases that SignInResultListener and the
 * click listener reach through this presenter. On first attach it builds the client, asking for an
 * ID token for the configured client id and for the email. It signs the client out when the
 * presenter is destroyed, so a later sign-in does not reuse the cached account.
 */
package com.example.savefromNew.subscription.auth.google

import android.content.Context
import com.example.savefromNew.R
import com.example.savefromNew.subscription.usecases.FirestoreInvoiceIdSource
import com.example.savefromNew.subscription.usecases.GetSubscriptionStatusFromApiUseCase
import com.example.savefromNew.subscription.usecases.SaveUserDataUseCase
import com.example.savefromNew.subscription.usecases.SubscriptionParamsSaver
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import moxy.MvpPresenter

class SignInPresenter(
    val context: Context,
    val getInvoiceIdFromDbUseCase: FirestoreInvoiceIdSource,
    val getSubscriptionStatusUseCase: GetSubscriptionStatusFromApiUseCase,
    val saveSubscriptionInDatastoreUseCase: SaveUserDataUseCase,
    val saveSubscriptionStatusUseCase: SubscriptionParamsSaver
) : MvpPresenter<SignInView>() {

    /**
     * Stays null until onFirstViewAttach runs. SignInClickListener skips the launch while it is
     * null.
     */
    var signInClient: GoogleSignInClient? = null

    override fun onFirstViewAttach() {
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.firebase_client_id))
            .requestEmail()
            .build()
        signInClient = GoogleSignIn.getClient(context, googleSignInOptions)
        // Starts with the loading overlay hidden.
        viewState.setLoading(false)
    }

    override fun onDestroy() {
        signInClient?.signOut()
    }
}
