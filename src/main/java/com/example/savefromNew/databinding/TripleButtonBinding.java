package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class TripleButtonBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton firstButton;

   public final MaterialButton secondButton;

   public final MaterialButton thirdButton;

   /**
    * materialButton to materialButton3 fill firstButton, secondButton and thirdButton by position;
    * all share one type, so a swap compiles silently.
    */
   public TripleButtonBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     MaterialButton materialButton2,
     MaterialButton materialButton3
   ) {
      rootView = constraintLayout;
      firstButton = materialButton;
      secondButton = materialButton2;
      thirdButton = materialButton3;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
