package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Pairs the root ConstraintLayout with its bottom navigation view; getRoot returns the root, not
 * bottomNav.
 */
public final class BottomNavBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final BottomNavigationView bottomNav;

   public BottomNavBinding(
     ConstraintLayout constraintLayout,
     BottomNavigationView bottomNavigationView
   ) {
      rootView = constraintLayout;
      bottomNav = bottomNavigationView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
