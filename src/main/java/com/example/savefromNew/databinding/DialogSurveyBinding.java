package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of a layout with one btnContinue and three checkboxes; getRoot returns the ConstraintLayout.
 */
public final class DialogSurveyBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton btnContinue;

   public final CheckBox cbExpensive;

   public final CheckBox cbFreeFeatures;

   public final CheckBox cbPreview;

   /**
    * checkBox1 to checkBox3 fill cbExpensive to cbPreview by position; all share one type, so
    * a swap compiles but wires the wrong boxes.
    */
   public DialogSurveyBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     CheckBox checkBox1,
     CheckBox checkBox2,
     CheckBox checkBox3
   ) {
      rootView = constraintLayout;
      btnContinue = appCompatButton;
      cbExpensive = checkBox1;
      cbFreeFeatures = checkBox2;
      cbPreview = checkBox3;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogSurveyBinding bind(View view) {
      for (int id : new int[] {R.id.btn_continue, R.id.cb_expensive, R.id.cb_free_features, R.id.cb_preview}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      return new DialogSurveyBinding((ConstraintLayout) view, view.findViewById(R.id.btn_continue), view.findViewById(R.id.cb_expensive), view.findViewById(R.id.cb_free_features), view.findViewById(R.id.cb_preview));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
