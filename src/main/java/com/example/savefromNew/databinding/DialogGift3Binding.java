package com.example.savefromNew.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

import com.google.android.material.button.MaterialButton;

public final class DialogGift3Binding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton btnGetDiscount;

   public final MaterialButton btnNoThanks;

   /**
    * materialButton fills btnGetDiscount and materialButton2 btnNoThanks; they share one type, so
    * swapping them compiles but wires them wrongly.
    */
   public DialogGift3Binding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     MaterialButton materialButton2
   ) {
      rootView = constraintLayout;
      btnGetDiscount = materialButton;
      btnNoThanks = materialButton2;
   }

   /**
    * Binds an inflated layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogGift3Binding bind(View view) {
      for (int id : new int[] {R.id.btn_get_discount, R.id.btn_no_thanks}) {
         if (ViewBindings.findChildViewById(view, id) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
         }
      }
      return new DialogGift3Binding((ConstraintLayout) view, view.findViewById(R.id.btn_get_discount), view.findViewById(R.id.btn_no_thanks));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
