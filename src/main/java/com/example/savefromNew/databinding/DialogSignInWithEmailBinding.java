/*
 * Holds the e-mail sign-in dialog's root FrameLayout, its e-mail field and its progress bar. bind
 * validates both ids under the given view, then builds the holder from fresh lookups.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the e-mail sign-in dialog: the e-mail field and a loading indicator.
 */
public final class DialogSignInWithEmailBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final EditText etEmail;

   public final ProgressBar pbLoading;

   public DialogSignInWithEmailBinding(
     FrameLayout rootView,
     EditText etEmail,
     ProgressBar pbLoading
   ) {
      this.rootView = rootView;
      this.etEmail = etEmail;
      this.pbLoading = pbLoading;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogSignInWithEmailBinding bind(View view) {
      // et_email is checked first, so when both views are absent the message names et_email.
      // Nothing is constructed until both checks pass.
      for (int id : new int[] {R.id.et_email, R.id.pb_loading}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      // The root must be a FrameLayout or the cast throws ClassCastException, even after both
      // children were found.
      return new DialogSignInWithEmailBinding((FrameLayout) view, view.findViewById(R.id.et_email), view.findViewById(R.id.pb_loading));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
