/*
 * Holds typed references to the share dialog's root LinearLayout, its file-count text and its file
 * list. inflate loads dialog_sharing detached, attaches it by hand when asked and hands the new
 * root to bind. bind resolves both children and builds the immutable holder.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.savefromNew.R;

/**
 * Views of the share dialog: the file count and the list of files.
 */
public final class DialogSharingBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final TextView tvFilesAmount;

   public final RecyclerView rvShare;

   public DialogSharingBinding(LinearLayout rootView, TextView tvFilesAmount, RecyclerView rvShare) {
      this.rootView = rootView;
      this.tvFilesAmount = tvFilesAmount;
      this.rvShare = rvShare;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Passing false to the inflater makes it return the inflated root instead of parent; the
    * addView call afterwards gives the same attachment. A null parent with attachToParent true
    * throws on addView.
    */
   public static DialogSharingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.dialog_sharing, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * tv_files_amount is checked before rv_share, so when both are missing the exception names
    * tv_files_amount. Only the children are searched; the root itself is taken by cast and must be
    * a LinearLayout.
    */
   public static DialogSharingBinding bind(View view) {
      TextView tvFilesAmount = ViewBindings.findChildViewById(view, R.id.tv_files_amount);
      if (tvFilesAmount == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_files_amount)));
      }
      RecyclerView rvShare = ViewBindings.findChildViewById(view, R.id.rv_share);
      if (rvShare == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_share)));
      }
      return new DialogSharingBinding((LinearLayout) view, tvFilesAmount, rvShare);
   }
}
