package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ThreeContainerBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final LinearLayout leftContainer;

   public final LinearLayout middleContainer;

   public final Toolbar toolbar;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * linearLayout1 is the root, and linearLayout2 and linearLayout3 become leftContainer and
    * middleContainer; textView1 and textView2 fill titleText and subtitleText in that order.
    */
   public ThreeContainerBinding(
     LinearLayout linearLayout1,
     LinearLayout linearLayout2,
     LinearLayout linearLayout3,
     Toolbar toolbar,
     TextView textView1,
     TextView textView2
   ) {
      rootView = linearLayout1;
      leftContainer = linearLayout2;
      middleContainer = linearLayout3;
      this.toolbar = toolbar;
      titleText = textView1;
      subtitleText = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
