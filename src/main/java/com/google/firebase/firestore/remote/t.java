/*
 * Runnable that holds a target, an argument and a case number, and on run() casts the first two to
 * what that case expects and performs one action. Cases restart remote streams, complete a
 * TaskCompletionSource from a Callable or another source, run a task then call release() on a
 * field, record a start time before a task, or forward to static helpers.
 */
package com.google.firebase.firestore.remote;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.my.target.b5;
import com.my.target.f9;
import com.my.target.k5;
import com.my.target.m0;
import com.my.target.m3;
import com.my.target.n3;
import com.my.target.o5;
import com.my.target.p8;

import java.util.Date;
import java.util.concurrent.Callable;

public final class t implements Runnable {

   public final int a_4;

   public final Object b_3;

   public final Object c;

   /**
    * dispatchCase picks the branch in run(); target and argument must fit that branch's casts or
    * run() throws ClassCastException.
    */
   public t(Object target, Object argument, int dispatchCase) {
      this.a_4 = dispatchCase;
      this.b_3 = target;
      this.c = argument;
   }

   @Override
   public final void run() {
      switch (a_4) {
         case 0: {
            RemoteStore remoteStore = (RemoteStore) b_3;
            f.a networkStatus = (f.a) c;
            // Restart only when the reachability change disagrees with the current online state.
            if ((!networkStatus.equals(f.a.REACHABLE)
                  || !remoteStore.e.a.equals(com.google.firebase.firestore.core.OnlineState.ONLINE))
                  && (!networkStatus.equals(f.a.UNREACHABLE)
                  || !remoteStore.e.a.equals(com.google.firebase.firestore.core.OnlineState.OFFLINE))
                  && remoteStore.f) {
               // For example, REACHABLE while the tracker holds UNKNOWN or OFFLINE passes both
               // tests, REACHABLE while ONLINE fails the first, and a restart also requires
               // remoteStore.f to be true.
               androidx.core.content.res.b.b(1, "RemoteStore",
                     "Restarting streams for network reachability change.");
               remoteStore.e();
            }
            break;
         }
         case 1: {
            TaskCompletionSource completionSource = (TaskCompletionSource) b_3;
            Callable callable = (Callable) c;
            try {
               // A failure is recorded on the task and then rethrown wrapped, so the running
               // thread also sees it.
               completionSource.setResult(callable.call());
            } catch (Exception e) {
               completionSource.setException(e);
               throw new RuntimeException(e);
            }
            break;
         }
         case 2: {
            com.google.firebase.firestore.util.c limiter = (com.google.firebase.firestore.util.c) b_3;
            Runnable task = (Runnable) c;
            // release() runs only when task.run() returns normally; an exception from the task
            // skips it.
            task.run();
            limiter.a.release();
            break;
         }
         case 3: {
            com.google.firebase.firestore.util.h scheduler = (com.google.firebase.firestore.util.h) b_3;
            Runnable task = (Runnable) c;
            // The wall-clock time in milliseconds goes into g before the task starts, so g holds
            // the latest start time.
            scheduler.g = new Date().getTime();
            task.run();
            break;
         }
         case 4: {
            com.google.firebase.firestore.util.m limiter = (com.google.firebase.firestore.util.m) b_3;
            Runnable task = (Runnable) c;
            task.run();
            limiter.b.release();
            break;
         }
         case 5:
            ((com.google.firebase.messaging.j) b_3).a((Intent) c);
            break;
         case 6: {
            com.google.firebase.messaging.p source = (com.google.firebase.messaging.p) b_3;
            TaskCompletionSource completionSource = (TaskCompletionSource) c;
            try {
               // Unlike case 1, a failure here is only recorded on the task and not rethrown.
               completionSource.setResult(source.c());
            } catch (Exception e) {
               completionSource.setException(e);
            }
            break;
         }
         case 7:
            ((b5.e) null).a((b5.e) b_3, (String) c);
            break;
         case 8:
            f9.b((f9) b_3, (Context) c);
            break;
         case 9:
            f9.a((f9) b_3, (String) c);
            break;
         case 10:
            k5.a((k5) b_3, (Context) c);
            break;
         case 11:
            m0.b((m0) b_3, (ProgressBar) c);
            break;
         case 12:
            m3.a((m3) b_3, (Context) c);
            break;
         case 13:
            n3.a((n3) b_3, (Context) c);
            break;
         case 14:
            o5.a((o5) b_3, (Context) c);
            break;
         // Any case number not listed, including negatives and values above 14, reaches this call.
         default:
            p8.a((p8) b_3, (Context) c);
      }
   }
}
