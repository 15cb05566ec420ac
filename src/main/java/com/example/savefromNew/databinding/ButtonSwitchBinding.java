package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a LinearLayout row holding a button, an icon, a switch and two texts; getRoot returns
 * the row.
 */
public final class ButtonSwitchBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final MaterialButton button;

   public final ImageView icon;

   public final SwitchMaterial switchView;

   public final MaterialTextView primaryText;

   public final MaterialTextView secondaryText;

   /**
    * materialTextView1 fills primaryText and materialTextView2 secondaryText; they share one type,
    * so only argument order tells them apart.
    */
   public ButtonSwitchBinding(
     LinearLayout linearLayout,
     MaterialButton materialButton,
     ImageView imageView,
     SwitchMaterial switchMaterial,
     MaterialTextView materialTextView1,
     MaterialTextView materialTextView2
   ) {
      rootView = linearLayout;
      button = materialButton;
      icon = imageView;
      switchView = switchMaterial;
      primaryText = materialTextView1;
      secondaryText = materialTextView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
