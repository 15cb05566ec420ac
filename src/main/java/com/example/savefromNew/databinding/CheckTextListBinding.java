package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class CheckTextListBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final CheckBox checkBox;

   public final LinearLayout linearContainer;

   public final TextView textFirst;

   public final TextView textSecond;

   public final TextView textThird;

   /**
    * linearLayout1 is the root and linearLayout2 becomes linearContainer; textView1 to textView3
    * fill textFirst, textSecond and textThird in that order.
    */
   public CheckTextListBinding(
     LinearLayout linearLayout1,
     CheckBox checkBox1,
     LinearLayout linearLayout2,
     TextView textView1,
     TextView textView2,
     TextView textView3
   ) {
      rootView = linearLayout1;
      checkBox = checkBox1;
      linearContainer = linearLayout2;
      textFirst = textView1;
      textSecond = textView2;
      textThird = textView3;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
