package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a layout with a checkbox, one text, a button and a RecyclerView; getRoot returns the
 * ConstraintLayout.
 */
public final class CheckListBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton button;

   public final CheckBox checkBox;

   public final RecyclerView recyclerView;

   public final TextView textView;

   /**
    * Both the button and the checkbox are TextView subclasses, so either would compile in the
    * textView slot.
    */
   public CheckListBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     CheckBox checkBox1,
     RecyclerView recyclerView1,
     TextView textView
   ) {
      rootView = constraintLayout;
      button = materialButton;
      checkBox = checkBox1;
      recyclerView = recyclerView1;
      this.textView = textView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
