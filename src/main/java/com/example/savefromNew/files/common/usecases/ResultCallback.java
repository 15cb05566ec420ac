/*
 * Bridges LiveData, Google Play Services task and Huawei HMF task callbacks into one Kotlin
 * SendChannel. The kind passed to the constructor picks, in each callback, what value is offered.
 * onChanged forwards every value as is, onSuccess turns a result into a String or true, and
 * onFailure swaps the error for a fallback value. Every callback uses the same channel, so one
 * instance may offer several values over time.
 */
package com.example.savefromNew.files.common.usecases;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCallback implements androidx.lifecycle.Observer, OnSuccessListener, OnFailureListener, com.huawei.hmf.tasks.OnFailureListener {
    // Selects which result is forwarded to the channel.
    public final int kind;
    public final kotlinx.coroutines.channels.SendChannel channel;

    @Override
    public final void onChanged(Object newValue) {
        channel.offer(newValue);
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 2 sends an empty string and kind 4 sends false. Every other kind sends a
        // RemoteConfigSnapshot of the default values.
        switch (this.kind) {
            case 2:
                channel.offer("");
                break;
            case 4:
                channel.offer(Boolean.FALSE);
                break;
            case 6:
                channel.offer(new net.galvivik.helper.remote_config.RemoteConfigSnapshot());
                break;
            default:
                channel.offer(new net.galvivik.helper.remote_config.RemoteConfigSnapshot());
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Object result2;
        switch (this.kind) {
            // Kind 1 expects a Firestore QuerySnapshot. An empty snapshot or a null first document
            // sends an empty string; otherwise the first document's invoiceId is sent as text, and
            // if that field is null nothing is sent at all.
            case 1:
                kotlinx.coroutines.channels.SendChannel newValue = channel;
                com.google.firebase.firestore.QuerySnapshot querySnapshot = (com.google.firebase.firestore.QuerySnapshot) result;
                if (!querySnapshot.isEmpty() && kotlin.collections.CollectionsKt.firstOrNull(querySnapshot.getDocuments()) != null) {
                    com.google.firebase.firestore.DocumentSnapshot queryDocumentSnapshot = kotlin.collections.CollectionsKt.firstOrNull(querySnapshot.getDocuments());
                    if (queryDocumentSnapshot != null) {
                        result2 = queryDocumentSnapshot.get("invoiceId");
                        if (result2 != null) {
                            newValue.offer(String.valueOf(result2));
                            break;
                        }
                    }
                } else {
                    newValue.offer("");
                    return;
                }
                break;
            // Kind 3 sends true once a DocumentReference arrives; a result of another type fails
            // the cast with ClassCastException.
            case 3:
                kotlinx.coroutines.channels.SendChannel newValue3 = channel;
                com.google.firebase.firestore.DocumentReference task = (com.google.firebase.firestore.DocumentReference) result;
                newValue3.offer(Boolean.TRUE);
                break;
            default:
                // Every other kind casts the result to Void, which can only hold null, so any
                // non-null result fails the cast before true is sent.
                kotlinx.coroutines.channels.SendChannel newValue2 = channel;
                Void task2 = (Void) result;
                newValue2.offer(Boolean.TRUE);
                break;
        }
    }

    public ResultCallback(kotlinx.coroutines.channels.SendChannel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }
}
