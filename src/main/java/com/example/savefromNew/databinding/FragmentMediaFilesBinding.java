/*
 * Binds the views of the fragment_media_files layout: a download button, a convert button, a
 * converter progress row, an empty-data panel, a RecyclerView, and title and subtitle texts.
 * inflate builds the layout from the resource without attaching it, adds it to the parent itself
 * if asked, and then hands the root to bind. bind finds each child with findViewById and throws a
 * NullPointerException naming the first missing id. Only when all seven are found does it call the
 * constructor with the root cast to ConstraintLayout.
 */
package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of a list layout with two buttons, two texts and two containers.
 */
public final class FragmentMediaFilesBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final AppCompatButton btnDownload;

   public final Button btnConvert;

   public final LinearLayout llConverterProgress;

   public final ConstraintLayout clEmptyData;

   public final RecyclerView rvVideo;

   public final TextView title;

   public final TextView subtitle;

   /**
    * The first ConstraintLayout is the root and constraintLayout2 becomes clEmptyData;
    * textView1 and textView2 fill title and subtitle. AppCompatButton is also a Button, so
    * the two button slots accept each other's argument.
    */
   public FragmentMediaFilesBinding(
     ConstraintLayout constraintLayout,
     AppCompatButton appCompatButton,
     Button button2,
     LinearLayout linearLayout,
     ConstraintLayout constraintLayout2,
     RecyclerView recyclerView1,
     TextView textView1,
     TextView textView2
   ) {
      rootView = constraintLayout;
      btnDownload = appCompatButton;
      btnConvert = button2;
      llConverterProgress = linearLayout;
      clEmptyData = constraintLayout2;
      rvVideo = recyclerView1;
      title = textView1;
      subtitle = textView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }

   /**
    * parent may be null only when attachToParent is false; with true, a null parent throws at
    * addView.
    */
   public static FragmentMediaFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against parent with attach set to false still lets the inflater build layout
      // params for the root from parent, and the addView below attaches the root with those
      // params.
      View root = inflater.inflate(R.layout.fragment_media_files, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after the optional addView, so when attachToParent is true and a view is
      // missing, the exception comes after the root has already been added to parent.
      return bind(root);
   }

   public static FragmentMediaFilesBinding bind(View view) {
      // findViewById searches view and its descendants. Because the checks run in this order, with
      // several views missing only the first in this sequence is named: btn_download, then
      // btn_convert, and so on down to subtitle.
      AppCompatButton btnDownload = view.findViewById(R.id.btn_download);
      if (btnDownload == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_download)));
      }
      // Typed as a plain Button, so any Button subclass under btn_convert, including an
      // AppCompatButton, passes this lookup.
      Button btnConvert = view.findViewById(R.id.btn_convert);
      if (btnConvert == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_convert)));
      }
      LinearLayout llConverterProgress = view.findViewById(R.id.ll_converter_progress);
      if (llConverterProgress == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_converter_progress)));
      }
      ConstraintLayout clEmptyData = view.findViewById(R.id.cl_empty_data);
      if (clEmptyData == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cl_empty_data)));
      }
      RecyclerView rvVideo = view.findViewById(R.id.rv_video);
      if (rvVideo == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_video)));
      }
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.title)));
      }
      TextView subtitle = view.findViewById(R.id.subtitle);
      if (subtitle == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.subtitle)));
      }
      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, after every child check has passed.
      return new FragmentMediaFilesBinding((ConstraintLayout) view, btnDownload, btnConvert, llConverterProgress, clEmptyData, rvVideo, title, subtitle);
   }
}
