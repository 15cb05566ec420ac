package com.example.savefromNew.subscription;

import android.view.View;

/**
 * Whatever the action value, this listener dismisses the dialog it was built with.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.g dialog;
    // Selects which dialog class this listener was created for
    public final int action;

    public DismissClickListener(androidx.appcompat.app.g dialog, int i) {
        this.action = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch reads a static field of one dialog class before dismissing, and any value
        // other than 0 or 1 takes the default branch.
        switch (this.action) {
            case 0:
                androidx.appcompat.app.o pricesDialog = this.dialog;
                SubscriptionPricesDialog.Factory factory = SubscriptionPricesDialog.Companion;
                pricesDialog.dismiss();
                return;
            case 1:
                androidx.appcompat.app.o emailDialog = this.dialog;
                kotlin.reflect.g<Object>[] emailDialogProperties = com.example.savefromNew.subscription.auth.another.SignInEmailDialog.propertyDelegates;
                emailDialog.dismiss();
                return;
            default:
                androidx.appcompat.app.o googleDialog = this.dialog;
                kotlin.reflect.g<Object>[] googleDialogProperties = com.example.savefromNew.subscription.auth.google.SignInDialogFragment.delegatedProperties;
                googleDialog.dismiss();
                return;
        }
    }
}
