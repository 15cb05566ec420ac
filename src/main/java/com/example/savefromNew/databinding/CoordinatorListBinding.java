package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a CoordinatorLayout screen holding a list, a progress bar, an image and a text.
 */
public final class CoordinatorListBinding implements ViewBinding {

   public final CoordinatorLayout rootView;

   public final ConstraintLayout innerLayout;

   public final ImageView imageView;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   public final TextView textView;

   /**
    * getRoot returns the CoordinatorLayout; the nested ConstraintLayout is kept only as
    * innerLayout.
    */
   public CoordinatorListBinding(
     CoordinatorLayout coordinatorLayout,
     ConstraintLayout constraintLayout,
     ImageView imageView2,
     ProgressBar progressBar1,
     RecyclerView recyclerView1,
     TextView textView
   ) {
      rootView = coordinatorLayout;
      innerLayout = constraintLayout;
      imageView = imageView2;
      progressBar = progressBar1;
      recyclerView = recyclerView1;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
