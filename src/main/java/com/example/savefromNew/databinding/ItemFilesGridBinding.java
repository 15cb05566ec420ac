/*
 * Holds the eight views of a file grid cell under a FrameLayout root: two images, a LinearLayout
 * strip, four texts and a menu image. inflate builds item_files_grid and calls bind, which
 * requires every one of those ids, checked in field order. bind hands the found views to the
 * constructor, and getRoot later returns the root it stored.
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
 * Views of a file cell in a grid: background preview, type icon, a bottom strip with texts and the menu icon.
 */
public final class ItemFilesGridBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final ImageView ivBg;

   public final ImageView ivType;

   /**
    * Typed LinearLayout; bind casts the view found at cl_bottom_info to this type, so it must be a
    * LinearLayout or subclass.
    */
   public final LinearLayout clBottomInfo;

   /**
    * name and tvName come from separate ids (name, tv_name) and both must exist for bind to
    * succeed; the same holds for desc and tv_description.
    */
   public final TextView name;

   public final TextView tvName;

   public final TextView desc;

   public final TextView tvDescription;

   public final ImageView ivMenu;

   public ItemFilesGridBinding(
     FrameLayout rootView,
     ImageView ivBg,
     ImageView ivType,
     LinearLayout clBottomInfo,
     TextView name,
     TextView tvName,
     TextView desc,
     TextView tvDescription,
     ImageView ivMenu
   ) {
      this.rootView = rootView;
      this.ivBg = ivBg;
      this.ivType = ivType;
      this.clBottomInfo = clBottomInfo;
      this.name = name;
      this.tvName = tvName;
      this.desc = desc;
      this.tvDescription = tvDescription;
      this.ivMenu = ivMenu;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Null parent and no attaching; the root keeps no parent-derived layout parameters.
    */
   public static ItemFilesGridBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemFilesGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false makes the inflater return the layout's own root,
      // which the FrameLayout cast in bind relies on.
      View root = inflater.inflate(R.layout.item_files_grid, parent, false);
      if (attachToParent) {
         // A null parent with attachToParent true throws NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemFilesGridBinding bind(View view) {
      ImageView ivBg = view.findViewById(R.id.iv_bg);
      if (ivBg == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_bg)));
      }
      ImageView ivType = view.findViewById(R.id.iv_type);
      if (ivType == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_type)));
      }
      LinearLayout clBottomInfo = view.findViewById(R.id.cl_bottom_info);
      if (clBottomInfo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_bottom_info)));
      }
      // Lookups follow a fixed order, so when name and desc are both absent the exception names
      // name, the earlier of the two.
      TextView name = view.findViewById(R.id.name);
      if (name == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));
      }
      TextView tvName = view.findViewById(R.id.tv_name);
      if (tvName == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_name)));
      }
      TextView desc = view.findViewById(R.id.desc);
      if (desc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.desc)));
      }
      TextView tvDescription = view.findViewById(R.id.tv_description);
      if (tvDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_description)));
      }
      ImageView ivMenu = view.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_menu)));
      }
      // The root is cast without a check; a non-FrameLayout root throws ClassCastException.
      return new ItemFilesGridBinding((FrameLayout) view, ivBg, ivType, clBottomInfo, name, tvName, desc, tvDescription, ivMenu);
   }
}
