/*
 * Binds the views of the file menu layout: inflate creates the view tree and hands it to bind,
 * which finds and null-checks each text row before building the instance. The fields are final, so
 * a binding always points at the one tree it was made from.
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
 * Views of the file menu sheet: one row per action.
 */
public final class DialogAllFilesBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView tvShare;

   public final TextView tvSelect;

   public final TextView tvRename;

   public final TextView tvDelete;

   public final TextView tvConvert;

   public final TextView tvInfo;

   public DialogAllFilesBinding(LinearLayout rootView, TextView tvShare, TextView tvSelect, TextView tvRename, TextView tvDelete, TextView tvConvert, TextView tvInfo) {
      this.rootView = rootView;
      this.tvShare = tvShare;
      this.tvSelect = tvSelect;
      this.tvRename = tvRename;
      this.tvDelete = tvDelete;
      this.tvConvert = tvConvert;
      this.tvInfo = tvInfo;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Inflates with attachToParent false and adds the root by hand when asked; passing parent still
    * lets the inflater build layout params from it. parent may be null only when attachToParent is
    * false, since otherwise addView throws NullPointerException.
    */
   public static DialogAllFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_all_files, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after the optional addView, so a missing child throws only once the root is
      // already in parent.
      return bind(root);
   }

   public static DialogAllFilesBinding bind(View view) {
      // findChildViewById searches the children of the root, not the root itself, and returns null
      // when the root is not a ViewGroup. The checks run in field order, and the first missing id
      // ends the call.
      TextView tvShare = ViewBindings.findChildViewById(view, R.id.tv_share);
      if (tvShare == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_share)));
      }
      TextView tvSelect = ViewBindings.findChildViewById(view, R.id.tv_select);
      if (tvSelect == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_select)));
      }
      TextView tvRename = ViewBindings.findChildViewById(view, R.id.tv_rename);
      if (tvRename == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_rename)));
      }
      TextView tvDelete = ViewBindings.findChildViewById(view, R.id.tv_delete);
      if (tvDelete == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_delete)));
      }
      TextView tvConvert = ViewBindings.findChildViewById(view, R.id.tv_convert);
      if (tvConvert == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_convert)));
      }
      TextView tvInfo = ViewBindings.findChildViewById(view, R.id.tv_info);
      if (tvInfo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_info)));
      }
      // The root is cast to LinearLayout only after all six rows are found, so a root of the wrong
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new DialogAllFilesBinding((LinearLayout) view, tvShare, tvSelect, tvRename, tvDelete, tvConvert, tvInfo);
   }
}
