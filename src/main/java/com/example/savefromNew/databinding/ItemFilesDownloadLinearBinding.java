/*
 * Holds the six views of a download list row under a LinearLayout root. inflate creates
 * item_files_download_linear, optionally attaches it and calls bind. bind resolves fl_progress,
 * iv_action, pb_download, the two texts and iv_menu by id, throwing NullPointerException at the
 * first missing one before anything is constructed.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;

/**
 * Views of a download row in a list: action icon over the progress, texts and the menu icon.
 */
public final class ItemFilesDownloadLinearBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final FrameLayout flProgress;

   public final ImageView ivAction;

   public final ProgressBar pbDownload;

   public final TextView tvTitle;

   public final TextView tvDescription;

   public final ImageView ivMenu;

   /**
    * Stores the given views as they are with no checks, so calling it directly skips the null
    * checks that bind performs.
    */
   public ItemFilesDownloadLinearBinding(
     LinearLayout rootView,
     FrameLayout flProgress,
     ImageView ivAction,
     ProgressBar pbDownload,
     TextView tvTitle,
     TextView tvDescription,
     ImageView ivMenu
   ) {
      this.rootView = rootView;
      this.flProgress = flProgress;
      this.ivAction = ivAction;
      this.pbDownload = pbDownload;
      this.tvTitle = tvTitle;
      this.tvDescription = tvDescription;
      this.ivMenu = ivMenu;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Equivalent to inflate(inflater, null, false): the root is built without parent layout
    * parameters and left unattached.
    */
   public static ItemFilesDownloadLinearBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemFilesDownloadLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here so the inflater returns the layout root itself rather
      // than parent, which bind needs in order to cast it to LinearLayout.
      View root = inflater.inflate(R.layout.item_files_download_linear, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemFilesDownloadLinearBinding bind(View view) {
      // findViewById returns a generic type, so this assignment casts to FrameLayout; a view with
      // id fl_progress of another type fails with ClassCastException here rather than later.
      FrameLayout flProgress = view.findViewById(R.id.fl_progress);
      if (flProgress == null) {
         // The message joins a fixed prefix with the full resource name, such as one ending in
         // :id/fl_progress.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_progress)));
      }
      ImageView ivAction = view.findViewById(R.id.iv_action);
      if (ivAction == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_action)));
      }
      ProgressBar pbDownload = view.findViewById(R.id.pb_download);
      if (pbDownload == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pb_download)));
      }
      TextView tvTitle = view.findViewById(R.id.tv_title);
      if (tvTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
      }
      TextView tvDescription = view.findViewById(R.id.tv_description);
      if (tvDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_description)));
      }
      ImageView ivMenu = view.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_menu)));
      }
      // Reached only after all six lookups succeed.
      return new ItemFilesDownloadLinearBinding((LinearLayout) view, flProgress, ivAction, pbDownload, tvTitle, tvDescription, ivMenu);
   }
}
