package com.example.savefromNew.subscription;

import android.view.View;

/**
 * Whatever the action value, this listener dismisses the dialog it was built with.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    // Selects which dialog class this listener was created for
    public final int action;

    public DismissClickListener(androidx.appcompat.app.AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any value other than 0 or 1 takes the default branch.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
