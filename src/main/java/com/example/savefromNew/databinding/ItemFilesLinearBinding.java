/*
 * Holds the seventeen child views of a file list row under a LinearLayout root: five images, nine
 * texts, an EqualizerView and two menu images. inflate builds item_files_linear and calls bind,
 * which looks up every child id in field order. bind throws NullPointerException at the first
 * absent one, so any layout that feeds this binding must declare all seventeen ids. The
 * constructor then stores them for direct access, and getRoot returns the row root.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.R;
import es.claucookie.miniequalizerlibrary.EqualizerView;

/**
 * Views of a file row in a list: preview or type icon, texts, the "new" badge and the menu icon. Each list reads the views it fills.
 */
public final class ItemFilesLinearBinding implements ViewBinding {

   /**
    * The row root itself; bind casts the view it receives to this type rather than looking it up
    * by id.
    */
   public final LinearLayout rootView;

   public final ImageView ivPreview;

   public final ImageView ivType;

   /**
    * icon and ivIcon are two separate ImageViews from ids icon and iv_icon; bind requires both.
    */
   public final ImageView icon;

   public final ImageView ivIcon;

   public final ImageView ivThumbnail;

   public final TextView tvTitle;

   /**
    * name and tvName, like desc and tvDescription, come from distinct ids and are distinct fields;
    * filling one leaves the other unchanged.
    */
   public final TextView name;

   public final TextView tvName;

   public final TextView tvFirstSubtitle;

   public final TextView tvSecondSubtitle;

   public final TextView desc;

   public final TextView tvDescription;

   public final TextView tvArtist;

   public final TextView tvNew;

   /**
    * An EqualizerView from the imported mini-equalizer library; bind casts the view at equalizer
    * to this type, so the layout must declare that class or a subclass there.
    */
   public final EqualizerView equalizer;

   public final ImageView ivMenu;

   public final ImageView ivOverflow;

   /**
    * Eighteen parameters, root first, then the children in field order; the constructor assigns
    * them without checks.
    */
   public ItemFilesLinearBinding(
     LinearLayout rootView,
     ImageView ivPreview,
     ImageView ivType,
     ImageView icon,
     ImageView ivIcon,
     ImageView ivThumbnail,
     TextView tvTitle,
     TextView name,
     TextView tvName,
     TextView tvFirstSubtitle,
     TextView tvSecondSubtitle,
     TextView desc,
     TextView tvDescription,
     TextView tvArtist,
     TextView tvNew,
     EqualizerView equalizer,
     ImageView ivMenu,
     ImageView ivOverflow
   ) {
      this.rootView = rootView;
      this.ivPreview = ivPreview;
      this.ivType = ivType;
      this.icon = icon;
      this.ivIcon = ivIcon;
      this.ivThumbnail = ivThumbnail;
      this.tvTitle = tvTitle;
      this.name = name;
      this.tvName = tvName;
      this.tvFirstSubtitle = tvFirstSubtitle;
      this.tvSecondSubtitle = tvSecondSubtitle;
      this.desc = desc;
      this.tvDescription = tvDescription;
      this.tvArtist = tvArtist;
      this.tvNew = tvNew;
      this.equalizer = equalizer;
      this.ivMenu = ivMenu;
      this.ivOverflow = ivOverflow;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Builds a detached row with a null parent, so the root gets no layout parameters from a
    * parent.
    */
   public static ItemFilesLinearBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemFilesLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the inflater returns the row root; attaching through the
      // inflater would make it return parent instead, breaking the cast in bind.
      View root = inflater.inflate(R.layout.item_files_linear, parent, false);
      if (attachToParent) {
         // attachToParent with a null parent throws NullPointerException here.
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemFilesLinearBinding bind(View view) {
      // Lookups run in field order; the generic findViewById result is cast on assignment, so a
      // wrong-typed view throws ClassCastException before its null check.
      ImageView ivPreview = view.findViewById(R.id.iv_preview);
      if (ivPreview == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_preview)));
      }
      ImageView ivType = view.findViewById(R.id.iv_type);
      if (ivType == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_type)));
      }
      ImageView icon = view.findViewById(R.id.icon);
      if (icon == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
      }
      ImageView ivIcon = view.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_icon)));
      }
      ImageView ivThumbnail = view.findViewById(R.id.iv_thumbnail);
      if (ivThumbnail == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_thumbnail)));
      }
      TextView tvTitle = view.findViewById(R.id.tv_title);
      if (tvTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_title)));
      }
      // Example: if name, desc and iv_overflow are all absent, only name is reported, since the
      // check here throws first.
      TextView name = view.findViewById(R.id.name);
      if (name == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.name)));
      }
      TextView tvName = view.findViewById(R.id.tv_name);
      if (tvName == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_name)));
      }
      TextView tvFirstSubtitle = view.findViewById(R.id.tv_first_subtitle);
      if (tvFirstSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_first_subtitle)));
      }
      TextView tvSecondSubtitle = view.findViewById(R.id.tv_second_subtitle);
      if (tvSecondSubtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_second_subtitle)));
      }
      TextView desc = view.findViewById(R.id.desc);
      if (desc == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.desc)));
      }
      TextView tvDescription = view.findViewById(R.id.tv_description);
      if (tvDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_description)));
      }
      TextView tvArtist = view.findViewById(R.id.tv_artist);
      if (tvArtist == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_artist)));
      }
      TextView tvNew = view.findViewById(R.id.tv_new);
      if (tvNew == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_new)));
      }
      // A view at equalizer that exists but is not an EqualizerView fails on this assignment, not
      // on the null check.
      EqualizerView equalizer = view.findViewById(R.id.equalizer);
      if (equalizer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.equalizer)));
      }
      ImageView ivMenu = view.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_menu)));
      }
      ImageView ivOverflow = view.findViewById(R.id.iv_overflow);
      if (ivOverflow == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_overflow)));
      }
      // Reached only with all seventeen lookups non-null; the root cast needs a LinearLayout at
      // the top of the layout.
      return new ItemFilesLinearBinding((LinearLayout) view, ivPreview, ivType, icon, ivIcon, ivThumbnail, tvTitle, name, tvName, tvFirstSubtitle, tvSecondSubtitle, desc, tvDescription, tvArtist, tvNew, equalizer, ivMenu, ivOverflow);
   }
}
