package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CheckImageTextBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final CheckBox checkBox;

   public final ImageView imageView;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * textView1 fills titleText and textView2 subtitleText; CheckBox is also a TextView, so it too
    * would compile in those slots.
    */
   public CheckImageTextBinding(
     LinearLayout linearLayout,
     CheckBox checkBox1,
     ImageView imageView2,
     TextView textView1,
     TextView textView2
   ) {
      rootView = linearLayout;
      checkBox = checkBox1;
      imageView = imageView2;
      titleText = textView1;
      subtitleText = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
