package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a search screen with a toolbar, a search field, a title and a list; getRoot returns the
 * ConstraintLayout.
 */
public final class SearchListBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatEditText searchField;

   public final LinearLayout linearContainer;

   public final RecyclerView recyclerView;

   public final Toolbar toolbar;

   public final TextView titleText;

   /**
    * AppCompatEditText is itself a TextView, so it would also compile in the textView slot; keep
    * the argument order.
    */
   public SearchListBinding(
     ConstraintLayout constraintLayout,
     AppCompatEditText appCompatEditText,
     LinearLayout linearLayout,
     RecyclerView recyclerView2,
     Toolbar toolbar,
     TextView textView
   ) {
      rootView = constraintLayout;
      searchField = appCompatEditText;
      linearContainer = linearLayout;
      recyclerView = recyclerView2;
      this.toolbar = toolbar;
      titleText = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
