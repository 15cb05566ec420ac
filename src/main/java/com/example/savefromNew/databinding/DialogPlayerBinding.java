/*
 * Binds a player options layout: bind fetches a checkbox, a container and three text rows by id,
 * and the constructor stores them with the root.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import com.example.savefromNew.R;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The fields are final; getRoot returns the LinearLayout root given to the constructor.
 */
public final class DialogPlayerBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final CheckBox checkboxBackgroundListening;

   public final LinearLayout llBackgroundListening;

   public final TextView tvShare;

   public final TextView tvSpeed;

   public final TextView tvRemoveFromQueue;

   /**
    * linearLayout1 is the root and linearLayout2 becomes llBackgroundListening; textView1 to textView3
    * fill tvShare, tvSpeed and tvRemoveFromQueue in that order.
    */
   public DialogPlayerBinding(
     LinearLayout linearLayout1,
     CheckBox checkBox1,
     LinearLayout linearLayout2,
     TextView textView1,
     TextView textView2,
     TextView textView3
   ) {
      rootView = linearLayout1;
      checkboxBackgroundListening = checkBox1;
      llBackgroundListening = linearLayout2;
      tvShare = textView1;
      tvSpeed = textView2;
      tvRemoveFromQueue = textView3;
   }

   public static DialogPlayerBinding bind(View view) {
      // No lookup here is checked, so an absent id leaves its field null. The root must be a
      // LinearLayout and each found view must match its parameter type, or ClassCastException is
      // thrown.
      return new DialogPlayerBinding((LinearLayout) view, view.findViewById(R.id.checkbox_background_listening),
            view.findViewById(R.id.ll_background_listening), view.findViewById(R.id.tv_share),
            view.findViewById(R.id.tv_speed), view.findViewById(R.id.tv_remove_from_queue));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
