package com.example.savefromNew.subscription.usecases

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class UserParamsFirestoreSource(val db: FirebaseFirestore) {

    // Stores the invoice id and e-mail; emits true once written, false when the write fails.
    fun get(params: Params): Flow<Boolean> = callbackFlow { SaveSubscriptionInfoInDbLambda(params, this@UserParamsFirestoreSource)(this) }

    /**
     * Defaults on every field give this class a no-arg constructor.
     */
    data class Params(
        val id: String = "",
        val email: String = "",
    )
}
