package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ThreeButtonBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton button;

   public final MaterialButton secondButton;

   public final MaterialButton thirdButton;

   /**
    * materialButton, materialButton2 and materialButton3 fill button, secondButton and thirdButton
    * by position; all share one type, so a swap compiles.
    */
   public ThreeButtonBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     MaterialButton materialButton2,
     MaterialButton materialButton3
   ) {
      rootView = constraintLayout;
      button = materialButton;
      secondButton = materialButton2;
      thirdButton = materialButton3;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
