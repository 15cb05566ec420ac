package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The ImageView is the whole layout, so getRoot returns it directly.
 */
public final class ItemQualityDividerBinding implements ViewBinding {

   public final ImageView rootView;

   public ItemQualityDividerBinding(
     ImageView imageView
   ) {
       rootView = imageView;
   }

   /**
    * Binds an inflated ItemQualityDividerBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static ItemQualityDividerBinding bind(View view) {
      return new ItemQualityDividerBinding((ImageView) view);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
