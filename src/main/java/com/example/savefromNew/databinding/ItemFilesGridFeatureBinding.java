/*
 * Holds the twelve views of a media grid cell under a FrameLayout root: preview and player images,
 * a new-badge text, a LinearLayout strip with paired title and subtitle texts, and a menu image.
 * Both inflate overloads build item_files_grid_feature and route through bind. bind looks up
 * eleven child ids in field order and throws NullPointerException for the first one missing, so
 * the constructor is reached only with all of them found.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/**
 * Views of a media cell in a grid: preview, the "new" badge, a bottom strip with texts and the menu icon.
 */
public final class ItemFilesGridFeatureBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final ImageView ivPreview;

   /**
    * An ImageView distinct from ivPreview, found under its own id preview_player.
    */
   public final ImageView previewPlayer;

   public final TextView tvNew;

   /**
    * The view at cl_bottom_info must be a LinearLayout or subclass for bind's cast to succeed.
    */
   public final LinearLayout clBottomInfo;

   public final TextView tvTitle;

   /**
    * tvTitle and title are separate views from tv_title and title; the subtitles come in the same
    * pairs, and bind requires all six.
    */
   public final TextView title;

   public final TextView tvFirstSubtitle;

   public final TextView firstSubtitle;

   public final TextView tvSecondSubtitle;

   public final TextView secondSubtitle;

   public final ImageView ivMenu;

   /**
    * Takes the views in the same order bind finds them and checks none, so a direct call may store
    * nulls.
    */
   public ItemFilesGridFeatureBinding(
     FrameLayout rootView,
     ImageView ivPreview,
     ImageView previewPlayer,
     TextView tvNew,
     LinearLayout clBottomInfo,
     TextView tvTitle,
     TextView title,
     TextView tvFirstSubtitle,
     TextView firstSubtitle,
     TextView tvSecondSubtitle,
     TextView secondSubtitle,
     ImageView ivMenu
   ) {
      this.rootView = rootView;
      this.ivPreview = ivPreview;
      this.previewPlayer = previewPlayer;
      this.tvNew = tvNew;
      this.clBottomInfo = clBottomInfo;
      this.tvTitle = tvTitle;
      this.title = title;
      this.tvFirstSubtitle = tvFirstSubtitle;
      this.firstSubtitle = firstSubtitle;
      this.tvSecondSubtitle = tvSecondSubtitle;
      this.secondSubtitle = secondSubtitle;
      this.ivMenu = ivMenu;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Delegates with a null parent and false, so nothing is attached and no parent layout
    * parameters apply.
    */
   public static ItemFilesGridFeatureBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemFilesGridFeatureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The layout root, not parent, is returned because attachToRoot is false; bind needs that
      // root for its FrameLayout cast.
      View root = inflater.inflate(R.layout.item_files_grid_feature, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true fails here with NullPointerException.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemFilesGridFeatureBinding bind(View view) {
      // Each lookup casts findViewById's generic result to the field type on assignment, so a view
      // of the wrong type throws ClassCastException before the null check.
      ImageView ivPreview = view.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_preview)));
      }
      ImageView previewPlayer = view.findViewById(R.id.preview_player);
      if (previewPlayer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.preview_player)));
      }
      TextView tvNew = view.findViewById(R.id.tv_new);
      if (tvNew == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_new)));
      }
      LinearLayout clBottomInfo = view.findViewById(R.id.cl_bottom_info);
      if (clBottomInfo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_bottom_info)));
      }
      TextView tvTitle = view.findViewById(R.id.tv_title);
      if (tvTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
      }
      // Example: with tv_title present but title absent, this is the first failing check and the
      // message ends in :id/title.
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
      }
      TextView tvFirstSubtitle = view.findViewById(R.id.tv_first_subtitle);
      if (tvFirstSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_first_subtitle)));
      }
      TextView firstSubtitle = view.findViewById(R.id.first_subtitle);
      if (firstSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.first_subtitle)));
      }
      TextView tvSecondSubtitle = view.findViewById(R.id.tv_second_subtitle);
      if (tvSecondSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_second_subtitle)));
      }
      TextView secondSubtitle = view.findViewById(R.id.second_subtitle);
      if (secondSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.second_subtitle)));
      }
      ImageView ivMenu = view.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_menu)));
      }
      // Arguments follow the constructor's parameter order exactly; swapping two TextViews of the
      // same type would still compile.
      return new ItemFilesGridFeatureBinding((FrameLayout) view, ivPreview, previewPlayer, tvNew, clBottomInfo, tvTitle, title, tvFirstSubtitle, firstSubtitle, tvSecondSubtitle, secondSubtitle, ivMenu);
   }
}
