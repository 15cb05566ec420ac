package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarTextBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout innerLayout;

   public final ImageView imageView;

   public final Toolbar toolbar;

   public final TextView textView;

   public final View separatorView;

   /**
    * The first ConstraintLayout is the root and the second becomes innerLayout; view is stored as
    * separatorView, and a view of any type fits that slot.
    */
   public ToolbarTextBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout2,
     ImageView imageView2,
     Toolbar toolbar,
     TextView textView2,
     View view
   ) {
      rootView = constraintLayout;
      innerLayout = constraintLayout2;
      imageView = imageView2;
      this.toolbar = toolbar;
      textView = textView2;
      separatorView = view;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
