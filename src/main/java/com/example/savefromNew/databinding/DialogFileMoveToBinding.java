/*
 * Binds the move-to layout: inflate creates the tree and passes it to bind, which fetches the
 * button, list and toolbar by id and rejects the first that is absent. The constructor stores them
 * unchanged in final fields, and getRoot returns the ConstraintLayout root.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of a screen with a toolbar, a list and one button; getRoot returns the ConstraintLayout.
 */
public final class DialogFileMoveToBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton btnMoveHere;

   public final RecyclerView rvMoveTo;

   public final Toolbar toolbar;

   /**
    * Each argument has a different type, so the argument types alone show which field each one
    * fills.
    */
   public DialogFileMoveToBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     RecyclerView recyclerView2,
     Toolbar toolbar
   ) {
      rootView = constraintLayout;
      btnMoveHere = appCompatButton;
      rvMoveTo = recyclerView2;
      this.toolbar = toolbar;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Inflates unattached and adds the root to parent only when attachToParent is true, so parent
    * may be null only in the false case.
    */
   public static DialogFileMoveToBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_file_move_to, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Unlike the other bindings, these lookups use view.findViewById, which also matches the root
    * itself when it carries the id.
    */
   public static DialogFileMoveToBinding bind(View view) {
      // The generic result is cast to AppCompatButton on assignment, so a view of the wrong class
      // throws ClassCastException before this null check runs.
      AppCompatButton btnMoveHere = view.findViewById(R.id.btn_move_here);
      if (btnMoveHere == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_move_here)));
      }
      RecyclerView rvMoveTo = view.findViewById(R.id.rv_move_to);
      if (rvMoveTo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_move_to)));
      }
      Toolbar toolbar = view.findViewById(R.id.toolbar);
      if (toolbar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
      }
      return new DialogFileMoveToBinding((ConstraintLayout) view, btnMoveHere, rvMoveTo, toolbar);
   }
}
