/*
 * Stores an invoiceId/email pair as a new document in the Firestore subscriptions collection and
 * reports the result through a producer scope. invoke first queries the collection by e-mail.
 * Either completion of that query calls setResultListener, which adds the document and attaches
 * ResultCallback listeners built with the scope and the numbers 3 and 4. The companion's
 * saveToFirestore performs the same add-and-report step for any collection and SendChannel.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.files.common.usecases.ResultCallback
import com.google.firebase.firestore.CollectionReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose

class SaveSubscriptionInfoInDbLambda(
    private val params: UserParamsFirestoreSource.Params,
    private val firestoreSource: UserParamsFirestoreSource
) {

    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val data = mapOf("invoiceId" to params.id, "email" to params.email)
        val reference = firestoreSource.db.collection(COLLECTION)
        // The data is written whether the lookup succeeds or fails
        reference.whereEqualTo("email", params.email).get().addOnSuccessListener { setResultListener(reference, data, scope) }
            .addOnFailureListener { setResultListener(reference, data, scope) }
        // awaitClose suspends the producer until the channel is closed, so the listeners can still
        // send after invoke's body is done. UnitResultLambda runs nothing on close.
        scope.awaitClose(UnitResultLambda)
    }

    private fun setResultListener(
        reference: CollectionReference,
        data: Map<String, String>,
        scope: ProducerScope<Boolean>
    ) {
        // The query result is never read, so a matching document does not stop a new one being
        // added, and repeated calls add repeated documents.
        reference.add(data)
            .addOnSuccessListener(ResultCallback(scope, 3))
            .addOnFailureListener(ResultCallback(scope, 4))
    }

    object UnitResultLambda: () -> Unit{
        override fun invoke() = Unit
    }

    companion object {
        // The collection of {invoiceId, email} documents, looked up by e-mail.
        const val COLLECTION = "subscriptions"

        // Adds a new document; the outcome goes to the channel as true or false.
        fun saveToFirestore(collection: CollectionReference, data: Map<String, Any>, channel: SendChannel<*>) {
            collection.add(data)
                .addOnSuccessListener(ResultCallback(channel, 3))
                .addOnFailureListener(ResultCallback(channel, 4))
        }
    }
}
