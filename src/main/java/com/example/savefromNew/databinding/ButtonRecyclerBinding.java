package com.example.savefromNew.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a screen with a toolbar, a list and one button; getRoot returns the ConstraintLayout.
 */
public final class ButtonRecyclerBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton button;

   public final RecyclerView recyclerView;

   public final Toolbar toolbar;

   /**
    * Each argument has a different type, so the argument types alone show which field each one
    * fills.
    */
   public ButtonRecyclerBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     RecyclerView recyclerView2,
     Toolbar toolbar
   ) {
      rootView = constraintLayout;
      button = appCompatButton;
      recyclerView = recyclerView2;
      this.toolbar = toolbar;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
