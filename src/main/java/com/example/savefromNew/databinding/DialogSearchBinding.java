/*
 * Holds typed references to the search result menu's root LinearLayout and its share,
 * show-in-files and delete texts. A caller either inflates the dialog_search layout through
 * inflate, which then hands the new root to bind, or passes an already inflated view straight to
 * bind. Both paths give the same immutable holder, whose getRoot is the view that was bound.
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
 * Views of the search result menu sheet.
 */
public final class DialogSearchBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView tvShare;

   public final TextView tvShowInFiles;

   public final TextView tvDelete;

   public DialogSearchBinding(LinearLayout rootView, TextView tvShare, TextView tvShowInFiles, TextView tvDelete) {
      this.rootView = rootView;
      this.tvShare = tvShare;
      this.tvShowInFiles = tvShowInFiles;
      this.tvDelete = tvDelete;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Inflates with attachToRoot false so the inflater returns the new layout root, which bind
    * needs, rather than parent. Attaching is then done by hand with addView, so parent must be
    * non-null when attachToParent is true.
    */
   public static DialogSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_search, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Looks up the three texts in order among the view's children and throws NullPointerException
    * naming the first missing id. The root is then cast to LinearLayout, so any other root type
    * fails with ClassCastException.
    */
   public static DialogSearchBinding bind(View view) {
      TextView tvShare = ViewBindings.findChildViewById(view, R.id.tv_share);
      if (tvShare == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_share)));
      }
      TextView tvShowInFiles = ViewBindings.findChildViewById(view, R.id.tv_show_in_files);
      if (tvShowInFiles == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_show_in_files)));
      }
      TextView tvDelete = ViewBindings.findChildViewById(view, R.id.tv_delete);
      if (tvDelete == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_delete)));
      }
      return new DialogSearchBinding((LinearLayout) view, tvShare, tvShowInFiles, tvDelete);
   }
}
