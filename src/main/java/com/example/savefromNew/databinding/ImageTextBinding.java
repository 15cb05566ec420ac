package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of an image with one text; getRoot returns the ConstraintLayout that holds them.
 */
public final class ImageTextBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ImageView imageView;

   public final TextView textView;

   public ImageTextBinding(
     ConstraintLayout constraintLayout,
     ImageView imageView2,
     TextView textView
   ) {
      rootView = constraintLayout;
      imageView = imageView2;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
