/*
 * Holds the views of a progress layout: a root FrameLayout, a LinearProgressIndicator and a
 * TextView. bind finds the two children by resource id, checking the indicator before the text,
 * and throws on the first one missing. It passes the root view twice, so rootView and container
 * refer to the same object.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DeletingProgressBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final LinearProgressIndicator deletingProgress;

   public final FrameLayout container;

   public final TextView nameText;

   public DeletingProgressBinding(
     FrameLayout frameLayout,
     LinearProgressIndicator linearProgressIndicator,
     FrameLayout frameLayout2,
     TextView textView
   ) {
      rootView = frameLayout;
      deletingProgress = linearProgressIndicator;
      container = frameLayout2;
      nameText = textView;
   }

   public static DeletingProgressBinding bind(
     View view
   ) {
      LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.pi_deleting);
      if (linearProgressIndicator == null) {
        // The message names the missing id's resource, so a layout without pi_deleting fails here
        // before tv_name is even looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pi_deleting)));
      } else {
         FrameLayout frameLayout = (FrameLayout) view;
         TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
         if (textView == null) {
           throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_name)));
         } else {
            // frameLayout fills both the root and container slots, whereas a caller using the
            // constructor directly may pass two different layouts.
            return new DeletingProgressBinding(frameLayout, linearProgressIndicator, frameLayout, textView);
         }
      }
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
