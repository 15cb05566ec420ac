/*
 * Finishes a Firestore write once a query returns. If the result is empty or the query fails, the
 * data goes to SaveSubscriptionInfoInDbLambda.saveToFirestore. Otherwise the first matching
 * document is updated in place.
 */
package com.example.savefromNew.subscription.usecases

import com.example.savefromNew.files.common.usecases.ResultCallback
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.QuerySnapshot

class FirestoreUpdateListener(
    private val collection: CollectionReference,
    private val data: Map<String, Any>,
    private val channel: kotlinx.coroutines.channels.SendChannel<String?>
) : OnSuccessListener<QuerySnapshot>, OnFailureListener {
    override fun onSuccess(snapshot: QuerySnapshot) {
        val firstDoc = snapshot.firstOrNull()
        if (firstDoc == null) {
            SaveSubscriptionInfoInDbLambda.saveToFirestore(collection, data, channel)
        } else {
            val docRef = collection.document(firstDoc.id)
            // If the update fails, the same data is added as a new document instead. Only a
            // successful update is passed on to ResultCallback with the channel.
            docRef.update(data).addOnSuccessListener(ResultCallback(channel, 5))
                .addOnFailureListener { collection.add(data) }
        }
    }
    override fun onFailure(exception: Exception) {
        SaveSubscriptionInfoInDbLambda.saveToFirestore(collection, data, channel)
    }
}
