package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogTooltipBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout clPlayerTooltip;

   /**
    * The first ConstraintLayout is the root and the second becomes clPlayerTooltip; order decides
    * which one getRoot returns.
    */
   public DialogTooltipBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout1
   ) {
      rootView = constraintLayout;
      clPlayerTooltip = constraintLayout1;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
