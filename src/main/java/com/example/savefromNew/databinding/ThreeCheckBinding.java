package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a layout with one button and three checkboxes; getRoot returns the ConstraintLayout.
 */
public final class ThreeCheckBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton button;

   public final CheckBox checkBoxOne;

   public final CheckBox checkBoxTwo;

   public final CheckBox checkBoxThree;

   /**
    * checkBox1 to checkBox3 fill checkBoxOne to checkBoxThree by position; all share one type, so
    * a swap compiles but wires the wrong boxes.
    */
   public ThreeCheckBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     CheckBox checkBox1,
     CheckBox checkBox2,
     CheckBox checkBox3
   ) {
      rootView = constraintLayout;
      button = appCompatButton;
      checkBoxOne = checkBox1;
      checkBoxTwo = checkBox2;
      checkBoxThree = checkBox3;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
