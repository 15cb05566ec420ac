/*
 * Keeps a current online state, starting at UNKNOWN, and passes each real change to the listener
 * reached through f. Callers set a state through c, which cancels any pending c handle, resets b_3
 * and hands off to b, where repeated states are dropped. a builds a failure message and logs it
 * through one call while d is set and through another afterwards.
 */
package com.google.firebase.firestore.remote;

public final class OnlineStateTracker {

  public final com.google.firebase.firestore.util.a e;
  public final a f;
  public com.google.firebase.firestore.core.OnlineState a;
  public int b_3;
  public com.google.firebase.firestore.util.a.a_2 c;
  public boolean d;

  
  public OnlineStateTracker(com.google.firebase.firestore.util.a asyncQueue, a onlineStateCallback) {
    this.e = asyncQueue;
    this.f = onlineStateCallback;
    a = com.google.firebase.firestore.core.OnlineState.UNKNOWN;
    d = true;
  }

  
  public final void c(com.google.firebase.firestore.core.OnlineState newState) {
    if (c != null) {
      c.a();
      c = null;
    }
    b_3 = 0;
    // Reaching ONLINE clears d, so later messages from a take the second logging branch.
    if (newState == com.google.firebase.firestore.core.OnlineState.ONLINE) {
      d = false;
    }

    b(newState);
  }

  public final void b(com.google.firebase.firestore.core.OnlineState newState) {
    // An equal state returns without a callback, so repeated OFFLINE reports reach the listener
    // once.
    if (newState != a) {
      a = newState;
      // The callback is a holder whose field carries the remote store's listener.
      ((RemoteStore.c) ((com.google.firebase.crashlytics.internal.b) f).b_3).d(newState);
    }
  }

  public final void a(String reason) {
    String finalMessage =
        String.format(
            "Could not reach Cloud Firestore backend. %s\n"
                + "This typically indicates that your device does not have a healthy Internet connection at the moment."
                + " The client will operate in offline mode until it is able to successfully connect to the backend.",
            reason);

    if (d) {
      androidx.core.content.res.b.e("OnlineStateTracker", "%s", finalMessage);
      d = false;
    } else {
      androidx.core.content.res.b.a("OnlineStateTracker", "%s", finalMessage);
    }
  }

  
  public interface a {}
}
