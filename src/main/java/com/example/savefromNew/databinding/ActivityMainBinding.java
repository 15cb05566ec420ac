/*
 * Wraps the views of an inflated main layout so callers reach them through fields instead of
 * repeated lookups. bind builds the instance, and the constructor only stores what it is given.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Pairs the root ConstraintLayout with its bottom navigation view; getRoot returns the root, not
 * bottomNavigationBar.
 */
public final class ActivityMainBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final BottomNavigationView bottomNavigationBar;

   public ActivityMainBinding(
     ConstraintLayout constraintLayout,
     BottomNavigationView bottomNavigationView
   ) {
      rootView = constraintLayout;
      bottomNavigationBar = bottomNavigationView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ActivityMainBinding bind(View view) {
      // The given view must itself be a ConstraintLayout, or the cast throws ClassCastException.
      // The navigation view gets no null check, so an absent id leaves that field null.
      return new ActivityMainBinding((ConstraintLayout) view,
          (BottomNavigationView) view.findViewById(com.example.savefromNew.R.id.bottom_navigation_bar));
   }
}
