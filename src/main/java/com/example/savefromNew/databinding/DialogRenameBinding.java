/*
 * Wraps a rename dialog's root FrameLayout and its TextInputLayout. bind requires the til_name
 * child and builds the binding with variant 0. getRoot delegates to rootLayout, and both return
 * frameLayout in every branch, so variant never changes which view is returned.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogRenameBinding implements ViewBinding {

   // tells which of the layouts sharing this binding was inflated
   public final int variant;

   public final FrameLayout frameLayout;

   public final TextInputLayout tilName;

   public DialogRenameBinding(
     FrameLayout frameLayout,
     TextInputLayout textInputLayout,
     int variant
   ) {
      this.variant = variant;
      this.frameLayout = frameLayout;
      tilName = textInputLayout;
   }

   public final FrameLayout rootLayout() {
      switch (variant) {
         case 0:
            return frameLayout;
         default:
            return frameLayout;
      }
   }

   @Override
   public View getRoot() {
      switch (variant) {
         case 0:
            return rootLayout();
         default:
            return rootLayout();
      }
   }

   public static DialogRenameBinding bind(View view) {
      TextInputLayout tilName = ViewBindings.findChildViewById(view, R.id.til_name);
      if (tilName == null) {
         // Thrown as soon as the child is absent, naming its resource, so a binding built by bind
         // never holds a null tilName.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.til_name)));
      }
      // The view itself must be a FrameLayout; any other root type fails on this cast with a
      // ClassCastException.
      return new DialogRenameBinding((FrameLayout) view, tilName, 0);
   }
}
