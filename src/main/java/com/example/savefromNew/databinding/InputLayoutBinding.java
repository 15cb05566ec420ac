package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class InputLayoutBinding implements ViewBinding {

   // tells which of the layouts sharing this binding was inflated
   public final int variant;

   public final FrameLayout frameLayout;

   public final TextInputLayout inputLayout;

   public InputLayoutBinding(
     FrameLayout frameLayout,
     TextInputLayout textInputLayout,
     int variant
   ) {
      this.variant = variant;
      this.frameLayout = frameLayout;
      inputLayout = textInputLayout;
   }

   /**
    * Both branches return frameLayout, so the root is the same for every variant value, including
    * values other than 0.
    */
   public final FrameLayout rootLayout() {
      switch (variant) {
         case 0:
            return frameLayout;
         default:
            return frameLayout;
      }
   }

   /**
    * Delegates to rootLayout in both branches, so any change to the root belongs there.
    */
   @Override
   public View getRoot() {
      switch (variant) {
         case 0:
            return rootLayout();
         default:
            return rootLayout();
      }
   }
}
