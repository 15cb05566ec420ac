package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a list layout with two buttons, two texts and two containers.
 */
public final class ConstraintListBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton button;

   public final Button secondButton;

   public final LinearLayout linearContainer;

   public final ConstraintLayout constraintContainer;

   public final RecyclerView recyclerView;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * The first ConstraintLayout is the root and constraintLayout2 becomes constraintContainer;
    * textView1 and textView2 fill titleText and subtitleText. AppCompatButton is also a Button, so
    * the two button slots accept each other's argument.
    */
   public ConstraintListBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     Button button2,
     LinearLayout linearLayout,
     ConstraintLayout constraintLayout2,
     RecyclerView recyclerView1,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      button = appCompatButton;
      secondButton = button2;
      linearContainer = linearLayout;
      constraintContainer = constraintLayout2;
      recyclerView = recyclerView1;
      titleText = textView1;
      subtitleText = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
