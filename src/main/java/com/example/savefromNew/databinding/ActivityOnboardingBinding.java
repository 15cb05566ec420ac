/*
 * Gives typed field access to the views of an inflated onboarding layout. bind looks each child up
 * by id and passes them to the constructor, which stores them unchanged. getRoot returns the root
 * that was passed in.
 */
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
public final class ActivityOnboardingBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final MaterialButton btnNext;

   public final ImageView ivImage;

   public final SwitchMaterial switchTheme;

   public final MaterialTextView tvTitle;

   public final MaterialTextView tvSubtitle;

   /**
    * materialTextView1 fills tvTitle and materialTextView2 tvSubtitle; they share one type,
    * so only argument order tells them apart.
    */
   public ActivityOnboardingBinding(
     LinearLayout linearLayout,
     MaterialButton materialButton,
     ImageView imageView,
     SwitchMaterial switchMaterial,
     MaterialTextView materialTextView1,
     MaterialTextView materialTextView2
   ) {
      // Stores each argument as given, with no null checks, so only the caller decides whether the
      // fields are filled.
      rootView = linearLayout;
      btnNext = materialButton;
      ivImage = imageView;
      switchTheme = switchMaterial;
      tvTitle = materialTextView1;
      tvSubtitle = materialTextView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   public static ActivityOnboardingBinding bind(View view) {
      // The root must be a LinearLayout and each found view must match its cast, or
      // ClassCastException is thrown. An id that findViewById cannot find yields null, and that
      // null is stored without complaint. The lookups run in the same order as the constructor
      // parameters, so the title comes before the subtitle.
      return new ActivityOnboardingBinding((LinearLayout) view,
          (MaterialButton) view.findViewById(com.example.savefromNew.R.id.btn_next),
          (ImageView) view.findViewById(com.example.savefromNew.R.id.iv_image),
          (SwitchMaterial) view.findViewById(com.example.savefromNew.R.id.switch_theme),
          (MaterialTextView) view.findViewById(com.example.savefromNew.R.id.tv_title),
          (MaterialTextView) view.findViewById(com.example.savefromNew.R.id.tv_subtitle));
   }
}
