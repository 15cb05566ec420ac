package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NestedLayoutBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout secondaryLayout;

   /**
    * The first ConstraintLayout is the root and the second becomes secondaryLayout; order decides
    * which one getRoot returns.
    */
   public NestedLayoutBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout1
   ) {
      rootView = constraintLayout;
      secondaryLayout = constraintLayout1;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
