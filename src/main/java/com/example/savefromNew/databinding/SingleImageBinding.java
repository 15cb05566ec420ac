package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The ImageView is the whole layout, so it is also the root.
 */
public final class SingleImageBinding implements ViewBinding {

   public final ImageView rootView;

   public SingleImageBinding(
     ImageView imageView
   ) {
      rootView = imageView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
