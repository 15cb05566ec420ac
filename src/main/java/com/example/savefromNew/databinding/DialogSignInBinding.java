/*
 * Holds the sign-in sheet's root ConstraintLayout together with its cancel button, two sign-in
 * buttons, progress bar and loading background view. bind is the only factory here. It checks
 * every required id under the given view, then builds the holder from a second lookup of each id.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the sign-in sheet: Google and e-mail sign-in buttons, cancel and a loading overlay.
 */
public final class DialogSignInBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btnCancel;

   public final Button btnSignIn;

   public final Button btnSignInWithEmail;

   public final ProgressBar pbLoading;

   public final View vLoadingBg;

   public DialogSignInBinding(
     ConstraintLayout rootView,
     Button btnCancel,
     Button btnSignIn,
     Button btnSignInWithEmail,
     ProgressBar pbLoading,
     View vLoadingBg
   ) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnSignIn = btnSignIn;
      this.btnSignInWithEmail = btnSignInWithEmail;
      this.pbLoading = pbLoading;
      this.vLoadingBg = vLoadingBg;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogSignInBinding bind(View view) {
      // All five ids are checked in array order before anything is built, so the exception names
      // the first missing one. For example, with only pb_loading absent, btn_cancel through
      // btn_sign_in_with_email pass and the message names pb_loading.
      for (int id : new int[] {R.id.btn_cancel, R.id.btn_sign_in, R.id.btn_sign_in_with_email, R.id.pb_loading, R.id.v_loading_bg}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      // Each id is fetched again with findViewById, and the result takes the constructor's
      // parameter type. Argument order must match the constructor, because btnCancel, btnSignIn
      // and btnSignInWithEmail share the Button type and a swap would still compile.
      return new DialogSignInBinding((ConstraintLayout) view, view.findViewById(R.id.btn_cancel), view.findViewById(R.id.btn_sign_in), view.findViewById(R.id.btn_sign_in_with_email), view.findViewById(R.id.pb_loading), view.findViewById(R.id.v_loading_bg));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
