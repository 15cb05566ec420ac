package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of a tabbed screen with a toolbar, a TabLayout and a ViewPager2.
 */
public final class TabPagerBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout innerLayout;

   public final FrameLayout frameContainer;

   public final TabLayout tabLayout;

   public final Toolbar toolbar;

   public final ViewPager2 viewPager;

   /**
    * The first ConstraintLayout is the root returned by getRoot and the second becomes
    * innerLayout; swapping them compiles but changes the root.
    */
   public TabPagerBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout1,
     FrameLayout frameLayout,
     TabLayout tabLayout,
     Toolbar toolbar,
     ViewPager2 viewPager2
   ) {
      rootView = constraintLayout;
      innerLayout = constraintLayout1;
      frameContainer = frameLayout;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      viewPager = viewPager2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
