/*
 * Holds the views of a playlist layout rooted at a CoordinatorLayout: a ConstraintLayout behavior
 * root, a close icon, a progress bar, the RecyclerView of the list and a next-track title. bind
 * passes five findViewById results straight to the constructor without null checks. An id absent
 * from the layout therefore yields a null field rather than an exception.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import com.example.savefromNew.R;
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
public final class FragmentPlayListBinding implements ViewBinding {

   public final CoordinatorLayout rootView;

   public final ConstraintLayout clBehaviorRoot;

   public final ImageView ivClose;

   public final ProgressBar progressBar;

   public final RecyclerView rvPlayList;

   public final TextView tvNextTrackTitle;

   /**
    * getRoot returns the CoordinatorLayout; the nested ConstraintLayout is kept only as
    * clBehaviorRoot.
    */
   public FragmentPlayListBinding(
     CoordinatorLayout coordinatorLayout,
     ConstraintLayout constraintLayout,
     ImageView imageView2,
     ProgressBar progressBar1,
     RecyclerView recyclerView1,
     TextView textView
   ) {
      rootView = coordinatorLayout;
      clBehaviorRoot = constraintLayout;
      ivClose = imageView2;
      progressBar = progressBar1;
      rvPlayList = recyclerView1;
      tvNextTrackTitle = textView;
   }

   public static FragmentPlayListBinding bind(View view) {
      // The arguments follow constructor order, and each generic findViewById result is cast to
      // its parameter type. A view of the wrong class under one of these ids throws
      // ClassCastException, and a missing one gives null.
      return new FragmentPlayListBinding((CoordinatorLayout) view, view.findViewById(R.id.cl_behavior_root),
            view.findViewById(R.id.iv_close), view.findViewById(R.id.progress_bar),
            view.findViewById(R.id.rv_play_list), view.findViewById(R.id.tv_next_track_title));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
