/*
 * Binds the theme picker layout: bind finds the apply button, the three theme radio buttons and
 * their group, throws on the first that is absent, and passes them in a fixed order to the
 * constructor. Callers reach the views through final fields, and getRoot returns the LinearLayout
 * root.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a LinearLayout with a radio group of three buttons and one action button.
 */
public final class DialogChoiceThemeBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final AppCompatButton btnApply;

   public final RadioButton rbLightTheme;

   public final RadioButton rbDarkTheme;

   public final RadioButton rbSystemTheme;

   public final RadioGroup rgAppTheme;

   /**
    * radioButton1 to radioButton3 fill rbLightTheme, rbDarkTheme and rbSystemTheme in that order;
    * radioGroup1 is passed last, after them.
    */
   public DialogChoiceThemeBinding(
     LinearLayout linearLayout,
     AppCompatButton appCompatButton,
     RadioButton radioButton1,
     RadioButton radioButton2,
     RadioButton radioButton3,
     RadioGroup radioGroup1
   ) {
      // No argument is checked here, so only instances made by bind are known to have non-null
      // fields.
      rootView = linearLayout;
      btnApply = appCompatButton;
      rbLightTheme = radioButton1;
      rbDarkTheme = radioButton2;
      rbSystemTheme = radioButton3;
      rgAppTheme = radioGroup1;
   }

   /**
    * Binds an inflated DialogChoiceThemeBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogChoiceThemeBinding bind(View view) {
      // Lookups run in the order button, light, dark, system, group. When several views are
      // absent, the message names the first one in that order.
      AppCompatButton btnApply = ViewBindings.findChildViewById(view, R.id.btn_apply);
      if (btnApply == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_apply)));
      }
      RadioButton rbLightTheme = ViewBindings.findChildViewById(view, R.id.rb_light_theme);
      if (rbLightTheme == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_light_theme)));
      }
      RadioButton rbDarkTheme = ViewBindings.findChildViewById(view, R.id.rb_dark_theme);
      if (rbDarkTheme == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_dark_theme)));
      }
      RadioButton rbSystemTheme = ViewBindings.findChildViewById(view, R.id.rb_system_theme);
      if (rbSystemTheme == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rb_system_theme)));
      }
      // findChildViewById calls findViewById on each child of the root, so the group and the
      // buttons are found at any depth below the root.
      RadioGroup rgAppTheme = ViewBindings.findChildViewById(view, R.id.rg_app_theme);
      if (rgAppTheme == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rg_app_theme)));
      }
      // The cast of the root to LinearLayout comes last, so a root of another type throws
      // ClassCastException only after all five children are found.
      return new DialogChoiceThemeBinding((LinearLayout) view, btnApply, rbLightTheme, rbDarkTheme, rbSystemTheme, rgAppTheme);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
