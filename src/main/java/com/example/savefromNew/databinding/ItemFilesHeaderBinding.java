/*
 * Holds an image and a text under a ConstraintLayout root. inflate builds item_files_header,
 * attaches it on request and calls bind, which requires image_view then text_view before
 * constructing the binding.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of an image with one text; getRoot returns the ConstraintLayout that holds them.
 */
public final class ItemFilesHeaderBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ImageView imageView;

   public final TextView textView;

   /**
    * Parameter order is root, image, text; no argument is checked.
    */
   public ItemFilesHeaderBinding(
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

   /**
    * No single-argument overload exists here, so callers always supply parent and attachToParent;
    * a null parent is accepted only with attachToParent false.
    */
   public static ItemFilesHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_files_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemFilesHeaderBinding bind(View view) {
      // If image_view is absent the method throws before text_view is ever looked up.
      ImageView imageView = view.findViewById(R.id.image_view);
      if (imageView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image_view)));
      }
      TextView textView = view.findViewById(R.id.text_view);
      if (textView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
      }
      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemFilesHeaderBinding((ConstraintLayout) view, imageView, textView);
   }
}
