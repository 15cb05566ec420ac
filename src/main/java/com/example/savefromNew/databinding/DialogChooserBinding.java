/*
 * Binds the chooser layout, which holds a download button, a select-all checkbox with its label,
 * and a list. bind checks each id in turn and fills the constructor, and getRoot returns the
 * ConstraintLayout root.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a layout with a checkbox, one text, a button and a RecyclerView; getRoot returns the
 * ConstraintLayout.
 */
public final class DialogChooserBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final MaterialButton btnDownload;

   public final CheckBox cbSelectAll;

   public final RecyclerView rvDownloads;

   public final TextView tvSelectAll;

   /**
    * Both the button and the checkbox are TextView subclasses, so either would compile in the
    * tvSelectAll slot.
    */
   public DialogChooserBinding(
     ConstraintLayout constraintLayout,
     MaterialButton materialButton,
     CheckBox checkBox1,
     RecyclerView recyclerView1,
     TextView tvSelectAll
   ) {
      // Arguments are stored as given; a null passed by a direct caller stays null, since only
      // bind checks for absent views.
      rootView = constraintLayout;
      btnDownload = materialButton;
      cbSelectAll = checkBox1;
      rvDownloads = recyclerView1;
      this.tvSelectAll = tvSelectAll;
   }

   /**
    * Binds an inflated DialogChooserBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static DialogChooserBinding bind(View view) {
      // Each result is assigned to its declared type at once, so a view with the right id but the
      // wrong class throws ClassCastException here, before the null check.
      MaterialButton btnDownload = ViewBindings.findChildViewById(view, R.id.btn_download);
      if (btnDownload == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_download)));
      }
      CheckBox cbSelectAll = ViewBindings.findChildViewById(view, R.id.cb_select_all);
      if (cbSelectAll == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cb_select_all)));
      }
      // The RecyclerView is only located here; this class gives it no adapter or layout manager.
      RecyclerView rvDownloads = ViewBindings.findChildViewById(view, R.id.rv_downloads);
      if (rvDownloads == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_downloads)));
      }
      TextView tvSelectAll = ViewBindings.findChildViewById(view, R.id.tv_select_all);
      if (tvSelectAll == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_select_all)));
      }
      // This line is reached only when all four lookups return non-null, so every field of the
      // returned binding is set. The cast of the root to ConstraintLayout can still throw.
      return new DialogChooserBinding((ConstraintLayout) view, btnDownload, cbSelectAll, rvDownloads, tvSelectAll);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
