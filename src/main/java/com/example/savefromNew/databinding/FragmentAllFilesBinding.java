/*
 * Holds the all-files screen's root ConstraintLayout with its download button, empty-state layout
 * and texts, progress bar, file list and bread-crumb list. inflate loads fragment_all_files
 * detached, attaches it by hand when asked and passes the root to bind. bind looks up all seven
 * children, throwing on the first one missing, and calls the constructor, which copies them by
 * position.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of a layout with two lists, a button and a progress bar; getRoot returns the
 * ConstraintLayout.
 */
public final class FragmentAllFilesBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final Button btnDownload;

   /**
    * bind assigns the cl_empty_data lookup to a LinearLayout, so a view of another type at that id
    * throws ClassCastException.
    */
   public final LinearLayout clEmptyData;

   public final ProgressBar pbLoading;

   public final RecyclerView rvAllFiles;

   public final RecyclerView rvBreadCrumbs;

   public final TextView tvEmptyTitle;

   public final TextView tvEmptyDescription;

   /**
    * recyclerView1 fills rvAllFiles and recyclerView2 rvBreadCrumbs; textView1 fills tvEmptyTitle
    * and textView2 tvEmptyDescription. Same-typed arguments are told apart only by position.
    */
   public FragmentAllFilesBinding(
     ConstraintLayout constraintLayout,
     Button button1,
     LinearLayout linearLayout,
     ProgressBar progressBar1,
     RecyclerView recyclerView1,
     RecyclerView recyclerView2,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      btnDownload = button1;
      clEmptyData = linearLayout;
      pbLoading = progressBar1;
      rvAllFiles = recyclerView1;
      rvBreadCrumbs = recyclerView2;
      tvEmptyTitle = textView1;
      tvEmptyDescription = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * Inflating with attachToRoot false makes the inflater return the new root rather than parent.
    * addView then attaches it when requested, so parent must be non-null in that case.
    */
   public static FragmentAllFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_all_files, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Unlike findChildViewById, view.findViewById also checks the root itself, so an id on the root
    * would satisfy its own lookup. Lookups run in constructor order, and the first null throws
    * NullPointerException naming that id. For example, with rv_all_files and tv_empty_title both
    * absent, the message names rv_all_files.
    */
   public static FragmentAllFilesBinding bind(View view) {
      Button btnDownload = view.findViewById(R.id.btn_download);
      if (btnDownload == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_download)));
      }
      LinearLayout clEmptyData = view.findViewById(R.id.cl_empty_data);
      if (clEmptyData == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_empty_data)));
      }
      ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pb_loading)));
      }
      RecyclerView rvAllFiles = view.findViewById(R.id.rv_all_files);
      if (rvAllFiles == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_all_files)));
      }
      RecyclerView rvBreadCrumbs = view.findViewById(R.id.rv_bread_crumbs);
      if (rvBreadCrumbs == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_bread_crumbs)));
      }
      TextView tvEmptyTitle = view.findViewById(R.id.tv_empty_title);
      if (tvEmptyTitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty_title)));
      }
      TextView tvEmptyDescription = view.findViewById(R.id.tv_empty_description);
      if (tvEmptyDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_empty_description)));
      }
      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all seven children were found.
      return new FragmentAllFilesBinding((ConstraintLayout) view, btnDownload, clEmptyData, pbLoading, rvAllFiles, rvBreadCrumbs, tvEmptyTitle, tvEmptyDescription);
   }
}
