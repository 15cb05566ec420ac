/*
 * Queries Firestore once per collection for documents whose email field equals the given string,
 * in the collection named by SaveSubscriptionInfoInDbLambda.COLLECTION, and exposes the answer as
 * a Flow of String.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.files.common.usecases.ResultCallback
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FirestoreInvoiceIdSource(private val db: FirebaseFirestore) {
    fun observeInvoiceId(params: String): Flow<String> = callbackFlow {
        // Both listeners receive this producer scope, so anything the collector sees is sent
        // through ResultCallback.
        db.collection(SaveSubscriptionInfoInDbLambda.COLLECTION)
            .whereEqualTo("email", params)
            .get()
            .addOnSuccessListener(ResultCallback(this, 1))
            .addOnFailureListener(ResultCallback(this, 2))
        // Keep the channel open until the collector cancels.
        awaitClose { }
    }
}
