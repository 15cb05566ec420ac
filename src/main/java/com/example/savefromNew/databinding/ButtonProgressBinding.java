package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a layout with a button, a progress bar, one text and two containers.
 */
public final class ButtonProgressBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button button;

   public final LinearLayout leftContainer;

   public final LinearLayout rightContainer;

   public final ProgressBar progressBar;

   public final TextView textView;

   /**
    * linearLayout1 becomes leftContainer and linearLayout2 rightContainer; both are LinearLayout,
    * so swapping them compiles silently.
    */
   public ButtonProgressBinding(
     ConstraintLayout constraintLayout,
     Button button1,
     LinearLayout linearLayout1,
     LinearLayout linearLayout2,
     ProgressBar progressBar1,
     TextView textView
   ) {
      rootView = constraintLayout;
      button = button1;
      leftContainer = linearLayout1;
      rightContainer = linearLayout2;
      progressBar = progressBar1;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
