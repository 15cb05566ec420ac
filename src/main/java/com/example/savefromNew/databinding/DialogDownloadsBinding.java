/*
 * Binds the download item menu layout: inflate builds the view tree and passes it to bind, which
 * finds four text rows and two dividers and throws on the first absent id. The constructor keeps
 * them in final fields, and getRoot returns the LinearLayout root.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the download item menu sheet.
 */
public final class DialogDownloadsBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView tvPause;

   public final TextView tvRemove;

   public final TextView tvShare;

   public final TextView tvOpen;

   /**
    * The divider fields are typed as plain View, so a widget of any class with the matching id
    * satisfies bind.
    */
   public final View vDividerFirst;

   public final View vDividerSecond;

   public DialogDownloadsBinding(LinearLayout rootView, TextView tvPause, TextView tvRemove, TextView tvShare, TextView tvOpen, View vDividerFirst, View vDividerSecond) {
      this.rootView = rootView;
      this.tvPause = tvPause;
      this.tvRemove = tvRemove;
      this.tvShare = tvShare;
      this.tvOpen = tvOpen;
      this.vDividerFirst = vDividerFirst;
      this.vDividerSecond = vDividerSecond;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * The layout is inflated without attaching, then added to parent only when attachToParent is
    * true. A null parent works only with false, since addView would throw NullPointerException.
    */
   public static DialogDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_downloads, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static DialogDownloadsBinding bind(View view) {
      // Views are searched among the children of the root, never the root itself. The first absent
      // id in field order ends the call, with its resource name in the message.
      TextView tvPause = ViewBindings.findChildViewById(view, R.id.tv_pause);
      if (tvPause == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_pause)));
      }
      TextView tvRemove = ViewBindings.findChildViewById(view, R.id.tv_remove);
      if (tvRemove == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_remove)));
      }
      TextView tvShare = ViewBindings.findChildViewById(view, R.id.tv_share);
      if (tvShare == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_share)));
      }
      TextView tvOpen = ViewBindings.findChildViewById(view, R.id.tv_open);
      if (tvOpen == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_open)));
      }
      // The divider checks come after the four rows, so a layout missing both a row and a divider
      // reports the row.
      View vDividerFirst = ViewBindings.findChildViewById(view, R.id.v_divider_first);
      if (vDividerFirst == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.v_divider_first)));
      }
      View vDividerSecond = ViewBindings.findChildViewById(view, R.id.v_divider_second);
      if (vDividerSecond == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.v_divider_second)));
      }
      // Only the root cast remains unchecked; a root that is not a LinearLayout throws
      // ClassCastException after all six lookups have succeeded.
      return new DialogDownloadsBinding((LinearLayout) view, tvPause, tvRemove, tvShare, tvOpen, vDividerFirst, vDividerSecond);
   }
}
