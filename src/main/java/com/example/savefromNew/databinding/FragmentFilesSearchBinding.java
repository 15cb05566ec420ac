/*
 * Holds the views of a file search screen: a root ConstraintLayout, a search text field, a
 * LinearLayout, a RecyclerView, a Toolbar and a TextView. There is no bind method, so whoever
 * builds it must supply every view, and getRoot returns the ConstraintLayout.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFilesSearchBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatEditText etSearch;

   public final LinearLayout llSearching;

   public final RecyclerView rvSearch;

   public final Toolbar toolbar;

   public final TextView tvNotice;

   /**
    * An AppCompatEditText is also a TextView, so swapping the etSearch and tvNotice arguments
    * still compiles; the other slots have distinct types.
    */
   public FragmentFilesSearchBinding(
     ConstraintLayout constraintLayout,
     AppCompatEditText appCompatEditText,
     LinearLayout linearLayout,
     RecyclerView recyclerView2,
     Toolbar toolbar,
     TextView textView
   ) {
      rootView = constraintLayout;
      etSearch = appCompatEditText;
      llSearching = linearLayout;
      rvSearch = recyclerView2;
      this.toolbar = toolbar;
      tvNotice = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
