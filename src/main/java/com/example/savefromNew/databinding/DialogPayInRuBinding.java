/*
 * Binds a ConstraintLayout with three buttons: bind confirms that every id is present and only
 * then fetches each view again by id for the constructor.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

import com.google.android.material.button.MaterialButton;

/**
 * The fields are final and set once by the constructor; getRoot returns the ConstraintLayout.
 */
public final class DialogPayInRuBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton btnSignIn;

   public final MaterialButton btnActivatePro;

   public final MaterialButton btnContinueWithAds;

   /**
    * materialButton to materialButton3 fill btnSignIn, btnActivatePro and btnContinueWithAds by position;
    * all share one type, so a swap compiles silently.
    */
   public DialogPayInRuBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     MaterialButton materialButton2,
     MaterialButton materialButton3
   ) {
      rootView = constraintLayout;
      btnSignIn = materialButton;
      btnActivatePro = materialButton2;
      btnContinueWithAds = materialButton3;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogPayInRuBinding bind(View view) {
      // Ids are checked in array order, and the first absent one throws with its resource name.
      // findChildViewById looks only below the root, so an id carried by the root itself counts as
      // absent.
      for (int id : new int[] {R.id.btn_sign_in, R.id.btn_activate_pro, R.id.btn_continue_with_ads}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      // The fetch uses findViewById, whose generic result is cast to MaterialButton at the call,
      // so a view of another class throws ClassCastException here.
      return new DialogPayInRuBinding((ConstraintLayout) view, view.findViewById(R.id.btn_sign_in), view.findViewById(R.id.btn_activate_pro), view.findViewById(R.id.btn_continue_with_ads));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
