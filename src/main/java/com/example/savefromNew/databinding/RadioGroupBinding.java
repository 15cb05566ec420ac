package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a LinearLayout with a radio group of three buttons and one action button.
 */
public final class RadioGroupBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final AppCompatButton button;

   public final RadioButton radioFirst;

   public final RadioButton radioSecond;

   public final RadioButton radioThird;

   public final RadioGroup radioGroup;

   /**
    * radioButton1 to radioButton3 fill radioFirst, radioSecond and radioThird in that order;
    * radioGroup1 is passed last, after them.
    */
   public RadioGroupBinding(
     LinearLayout linearLayout,
     AppCompatButton appCompatButton,
     RadioButton radioButton1,
     RadioButton radioButton2,
     RadioButton radioButton3,
     RadioGroup radioGroup1
   ) {
      rootView = linearLayout;
      button = appCompatButton;
      radioFirst = radioButton1;
      radioSecond = radioButton2;
      radioThird = radioButton3;
      radioGroup = radioGroup1;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
