// Stand-in for Google Sign-In (play-services-auth, not served): there is no account service; a sign-in result carries only the e-mail that a test puts in it.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    // The result intent's e-mail; a test sets it on the result it returns for the sign-in intent.
    const val EXTRA_EMAIL = "googleSignInAccount.email"

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient(context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra(EXTRA_EMAIL)
        return if (email != null) {
            Tasks.forResult(GoogleSignInAccount(email))
        } else {
            Tasks.forException(IllegalStateException("Sign-in cancelled or unavailable"))
        }
    }
}

class GoogleSignInAccount(val email: String?)

class GoogleSignInClient internal constructor(private val context: Context, val options: GoogleSignInOptions) {
    val signInIntent: Intent get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(context.packageName)

    fun signOut(): Task<Void> = Tasks.forResult(null)
}

class GoogleSignInOptions private constructor(val idToken: String?, val email: Boolean) {

    class Builder(private val base: GoogleSignInOptions) {
        private var idToken: String? = base.idToken
        private var email: Boolean = base.email

        fun requestIdToken(serverClientId: String): Builder = apply { idToken = serverClientId }
        fun requestEmail(): Builder = apply { email = true }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(idToken, email)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, false)
    }
}
