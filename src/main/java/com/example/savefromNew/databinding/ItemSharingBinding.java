/*
 * Holds typed references to the type icon, title and description views of one item_sharing row.
 * inflate builds the row from the layout and hands it to bind, which looks each child up by id. A
 * binding therefore exists only when all three views are present, and getRoot returns the
 * ConstraintLayout that bind was given.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

public final class ItemSharingBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ImageView ivType;

   public final TextView tvTitle;

   public final TextView tvDescription;

   /**
    * textView1 becomes titleText and textView2 subtitleText; both are TextView, so passing them in
    * the wrong order compiles and swaps the texts.
    */
   public ItemSharingBinding(
     ConstraintLayout constraintLayout,
     ImageView imageView,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      ivType = imageView;
      tvTitle = textView1;
      tvDescription = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ItemSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false returns the row itself rather than the parent, so bind
      // receives the row. Attaching is then done by hand.
      View root = inflater.inflate(R.layout.item_sharing, parent, false);
      if (attachToParent) {
         // With attachToParent true, parent must not be null.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemSharingBinding bind(View view) {
      ImageView ivType = ViewBindings.findChildViewById(view, R.id.iv_type);
      TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
      TextView tvDescription = ViewBindings.findChildViewById(view, R.id.tv_description);
      // One missing id is enough to fail the whole bind, so a layout edit that renames or removes
      // any of these views surfaces here at runtime.
      if (ivType == null || tvTitle == null || tvDescription == null) {
         throw new NullPointerException("Missing required view in item_sharing");
      }
      // The cast requires the root of item_sharing to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ItemSharingBinding((ConstraintLayout) view, ivType, tvTitle, tvDescription);
   }
}
