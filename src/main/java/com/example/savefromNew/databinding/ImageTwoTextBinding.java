package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ImageView image;

   public final TextView titleText;

   public final TextView subtitleText;

   /**
    * textView1 becomes titleText and textView2 subtitleText; both are TextView, so passing them in
    * the wrong order compiles and swaps the texts.
    */
   public ImageTwoTextBinding(
     ConstraintLayout constraintLayout,
     ImageView imageView,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      image = imageView;
      titleText = textView1;
      subtitleText = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
