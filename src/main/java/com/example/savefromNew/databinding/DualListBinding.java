package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a layout with two lists, a button and a progress bar; getRoot returns the
 * ConstraintLayout.
 */
public final class DualListBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button button;

   public final LinearLayout linearContainer;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerFirst;

   public final RecyclerView recyclerSecond;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * recyclerView1 fills recyclerFirst and recyclerView2 recyclerSecond; textView1 fills titleText
    * and textView2 subtitleText. Same-typed arguments are told apart only by position.
    */
   public DualListBinding(
     ConstraintLayout constraintLayout,
     Button button1,
     LinearLayout linearLayout,
     ProgressBar progressBar1,
     RecyclerView recyclerView1,
     RecyclerView recyclerView2,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      button = button1;
      linearContainer = linearLayout;
      progressBar = progressBar1;
      recyclerFirst = recyclerView1;
      recyclerSecond = recyclerView2;
      titleText = textView1;
      subtitleText = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
