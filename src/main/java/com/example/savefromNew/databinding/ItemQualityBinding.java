/*
 * Holds the five views of one quality row under a LinearLayout root: two images, a radio button
 * and two texts. Only the constructor fills it; this class has no bind or inflate method, so the
 * caller must find the views and pass them in.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one quality row (item_quality); VariantViewHolder builds it.
 */
public final class ItemQualityBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final ImageView ivIcon;

   public final ImageView ivPro;

   public final RadioButton radioButton;

   public final TextView tvLabel;

   public final TextView tvTitle;

   /**
    * Assigns the arguments as given with no null checks.
    */
   public ItemQualityBinding(
     LinearLayout rootView,
     ImageView ivIcon,
     ImageView ivPro,
     RadioButton radioButton,
     TextView tvLabel,
     TextView tvTitle
   ) {
      this.rootView = rootView;
      this.ivIcon = ivIcon;
      this.ivPro = ivPro;
      this.radioButton = radioButton;
      this.tvLabel = tvLabel;
      this.tvTitle = tvTitle;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
