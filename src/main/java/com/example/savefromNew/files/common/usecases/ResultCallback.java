package com.example.savefromNew.files.common.usecases;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Feeds task callbacks and observer updates into one channel; kind decides what each outcome
 * sends.
 */
public final class ResultCallback implements androidx.lifecycle.u, OnSuccessListener, OnFailureListener, com.huawei.hmf.tasks.c {
    // Selects which result is forwarded to the channel.
    public final int kind;
    public final kotlinx.coroutines.channels.o channel;

    /**
     * Forwards every value unchanged, whatever the kind.
     */
    @Override
    public final void a(Object newValue) {
        channel.t(newValue);
    }

    @Override
    public final void onFailure(Exception e) {
        // Kind 2 sends an empty string and kind 4 sends false. Every other kind sends a
        // RemoteConfigSnapshot built from fixed arguments.
        switch (this.kind) {
            case 2:
                channel.t("");
                break;
            case 4:
                channel.t(Boolean.FALSE);
                break;
            case 6:
                channel.t(new net.galvivik.helper.remote_config.RemoteConfigSnapshot(null, null, null, false, 15, null));
                break;
            default:
                channel.t(new net.galvivik.helper.remote_config.RemoteConfigSnapshot(null, null, null, false, 15, null));
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Object result2;
        // Kind 1 sends a string or nothing. Kind 3 and all other kinds send true, whatever the
        // result holds.
        switch (this.kind) {
            case 1:
                kotlinx.coroutines.channels.t newValue = channel;
                com.google.firebase.firestore.u querySnapshot = (com.google.firebase.firestore.u) result;
                // An empty string is sent only when the entry list is empty or the element checked
                // here is null.
                if (!querySnapshot.b.b.a.isEmpty() && kotlin.collections.p.j0(querySnapshot.b()) != null) {
                    com.google.firebase.firestore.e queryDocumentSnapshot = kotlin.collections.p.j0(querySnapshot.b());
                    if (queryDocumentSnapshot != null) {
                        com.google.firebase.firestore.model.o fieldPath = com.google.firebase.firestore.h.a("invoiceId").a_4;
                        com.google.firebase.firestore.model.h document = queryDocumentSnapshot.c_3;
                        if (document != null) {
                            com.google.firestore.v1.s value = document.g(fieldPath);
                            if (value != null) {
                                com.google.firebase.firestore.a0 firestore = new com.google.firebase.firestore.a0(queryDocumentSnapshot.a);
                                result2 = firestore.a(value);
                            } else {
                                result2 = null;
                            }
                        } else {
                            result2 = null;
                        }
                        // If no value is found, nothing is sent on the channel.
                        if (result2 != null) {
                            newValue.t(String.valueOf(result2));
                            break;
                        }
                    }
                } else {
                    newValue.t("");
                    return;
                }
                break;
            case 3:
                kotlinx.coroutines.channels.t newValue3 = channel;
                com.google.firebase.firestore.d task = (com.google.firebase.firestore.d) result;
                newValue3.t(Boolean.TRUE);
                break;
            default:
                kotlinx.coroutines.channels.t newValue2 = channel;
                Void task2 = (Void) result;
                newValue2.t(Boolean.TRUE);
                break;
        }
    }

    public ResultCallback(kotlinx.coroutines.channels.o channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }
}
