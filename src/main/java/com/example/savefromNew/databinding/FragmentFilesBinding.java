/*
 * Collects the views of a files screen rooted at a ConstraintLayout: a search container, a banner
 * frame, a TabLayout, a toolbar and a ViewPager2. bind looks up all five children first and only
 * then checks them together. Its single exception message therefore does not say which view is
 * absent. getRoot returns the cast root.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import com.example.savefromNew.R;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of a tabbed screen with a toolbar, a TabLayout and a ViewPager2.
 */
public final class FragmentFilesBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   /**
    * Filled from the second constructor argument; bind supplies the child with id cl_search here.
    */
   public final ConstraintLayout clSearch;

   public final FrameLayout flBannerContainer;

   public final TabLayout tabLayout;

   public final Toolbar toolbar;

   public final ViewPager2 viewPager;

   /**
    * The first ConstraintLayout is the root returned by getRoot and the second becomes
    * innerLayout; swapping them compiles but changes the root.
    */
   public FragmentFilesBinding(
     ConstraintLayout constraintLayout,
     ConstraintLayout constraintLayout1,
     FrameLayout frameLayout,
     TabLayout tabLayout,
     Toolbar toolbar,
     ViewPager2 viewPager2
   ) {
      rootView = constraintLayout;
      clSearch = constraintLayout1;
      flBannerContainer = frameLayout;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      viewPager = viewPager2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static FragmentFilesBinding bind(View view) {
      ConstraintLayout clSearch = ViewBindings.findChildViewById(view, R.id.cl_search);
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(view, R.id.fl_banner_container);
      TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout);
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);
      // One combined check: any null among the five lookups throws the same message, so finding
      // the missing id means checking each lookup separately.
      if (clSearch == null || flBannerContainer == null || tabLayout == null || toolbar == null || viewPager == null) {
         throw new NullPointerException("Missing required view in fragment_files");
      }
      // A layout whose root is not a ConstraintLayout fails this cast with ClassCastException
      // after all five children were found.
      return new FragmentFilesBinding((ConstraintLayout) view, clSearch, flBannerContainer, tabLayout, toolbar, viewPager);
   }
}
