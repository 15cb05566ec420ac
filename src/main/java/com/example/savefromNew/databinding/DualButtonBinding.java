package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton firstButton;

   public final MaterialButton secondButton;

   /**
    * materialButton fills firstButton and materialButton2 secondButton; they share one type, so
    * swapping them compiles but wires them wrongly.
    */
   public DualButtonBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     MaterialButton materialButton2
   ) {
      rootView = constraintLayout;
      firstButton = materialButton;
      secondButton = materialButton2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
