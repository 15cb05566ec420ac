/*
 * Holds the playback speed sheet's root LinearLayout, seven speed texts and seven check-mark
 * images, paired by the suffix in their names. bind, the only factory, looks each child up
 * directly with findViewById and passes the results to the constructor. The constructor copies
 * them in the same order into final fields.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of the playback speed sheet: one row text and one check mark per speed.
 */
public final class DialogSpeedBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView tvSpeed025;

   public final TextView tvSpeed05;

   public final TextView tvSpeed075;

   public final TextView tvSpeed1;

   public final TextView tvSpeed125;

   public final TextView tvSpeed15;

   public final TextView tvSpeed2;

   public final ImageView ivSpeed025;

   public final ImageView ivSpeed05;

   public final ImageView ivSpeed075;

   public final ImageView ivSpeed1;

   public final ImageView ivSpeed125;

   public final ImageView ivSpeed15;

   public final ImageView ivSpeed2;

   /**
    * Arguments are positional: seven TextViews, then seven ImageViews, each block in the order
    * 025, 05, 075, 1, 125, 15, 2. Each block shares one type, so a misplaced argument still
    * compiles and pairs a text with the wrong check mark.
    */
   public DialogSpeedBinding(
     LinearLayout rootView,
     TextView tvSpeed025,
     TextView tvSpeed05,
     TextView tvSpeed075,
     TextView tvSpeed1,
     TextView tvSpeed125,
     TextView tvSpeed15,
     TextView tvSpeed2,
     ImageView ivSpeed025,
     ImageView ivSpeed05,
     ImageView ivSpeed075,
     ImageView ivSpeed1,
     ImageView ivSpeed125,
     ImageView ivSpeed15,
     ImageView ivSpeed2
   ) {
      this.rootView = rootView;
      this.tvSpeed025 = tvSpeed025;
      this.tvSpeed05 = tvSpeed05;
      this.tvSpeed075 = tvSpeed075;
      this.tvSpeed1 = tvSpeed1;
      this.tvSpeed125 = tvSpeed125;
      this.tvSpeed15 = tvSpeed15;
      this.tvSpeed2 = tvSpeed2;
      this.ivSpeed025 = ivSpeed025;
      this.ivSpeed05 = ivSpeed05;
      this.ivSpeed075 = ivSpeed075;
      this.ivSpeed1 = ivSpeed1;
      this.ivSpeed125 = ivSpeed125;
      this.ivSpeed15 = ivSpeed15;
      this.ivSpeed2 = ivSpeed2;
   }

   /**
    * No lookup is checked, and findViewById returns null for an id it does not find. A missing
    * child therefore leaves its field null instead of failing here; only a root that is not a
    * LinearLayout throws, with ClassCastException.
    */
   public static DialogSpeedBinding bind(View view) {
      return new DialogSpeedBinding((LinearLayout) view, view.findViewById(R.id.tv_speed_025), view.findViewById(R.id.tv_speed_05), view.findViewById(R.id.tv_speed_075), view.findViewById(R.id.tv_speed_1), view.findViewById(R.id.tv_speed_125), view.findViewById(R.id.tv_speed_15), view.findViewById(R.id.tv_speed_2), view.findViewById(R.id.iv_speed_025), view.findViewById(R.id.iv_speed_05), view.findViewById(R.id.iv_speed_075), view.findViewById(R.id.iv_speed_1), view.findViewById(R.id.iv_speed_125), view.findViewById(R.id.iv_speed_15), view.findViewById(R.id.iv_speed_2));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
