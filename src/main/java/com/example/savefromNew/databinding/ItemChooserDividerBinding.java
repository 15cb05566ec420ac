package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The ImageView is the whole layout, so it is also the root.
 */
public final class ItemChooserDividerBinding implements ViewBinding {

   public final ImageView rootView;

   public ItemChooserDividerBinding(
     ImageView imageView
   ) {
      rootView = imageView;
   }

   /**
    * Binds an inflated ItemChooserDividerBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static ItemChooserDividerBinding bind(View view) {
      return new ItemChooserDividerBinding((ImageView) view);
   }

   public static ItemChooserDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_chooser_divider, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
