package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The ImageView is the whole layout, so getRoot returns it directly.
 */
public final class ImageOnlyBinding implements ViewBinding {

   public final ImageView rootView;

   public ImageOnlyBinding(
     ImageView imageView
   ) {
       rootView = imageView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
