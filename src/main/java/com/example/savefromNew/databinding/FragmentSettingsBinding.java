/*
 * Binds the views of a settings layout rooted at a LinearLayout: two LinearLayout rows for
 * download path and theme, a toolbar and two texts. bind looks up the five children in order and
 * throws a NullPointerException with the full resource name of the first id it cannot find.
 * Otherwise it casts the root and calls the constructor, and getRoot returns that root.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * rootView is the LinearLayout passed first, and the other five fields are descendants found by
 * bind; all are final, so they stay fixed once built.
 */
public final class FragmentSettingsBinding implements ViewBinding {

   public final LinearLayout rootView;

   public final LinearLayout llDownloadPath;

   public final LinearLayout llTheme;

   public final Toolbar toolbar;

   public final TextView tvWriteMessage;

   public final TextView tvDownloadPathDescription;

   /**
    * linearLayout1 is the root, and linearLayout2 and linearLayout3 become llDownloadPath and
    * llTheme; textView1 and textView2 fill tvWriteMessage and tvDownloadPathDescription in that order.
    */
   public FragmentSettingsBinding(
     LinearLayout linearLayout1,
     LinearLayout linearLayout2,
     LinearLayout linearLayout3,
     Toolbar toolbar,
     TextView textView1,
     TextView textView2
   ) {
      rootView = linearLayout1;
      llDownloadPath = linearLayout2;
      llTheme = linearLayout3;
      this.toolbar = toolbar;
      tvWriteMessage = textView1;
      tvDownloadPathDescription = textView2;
   }

   /**
    * Binds an inflated FragmentSettingsBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static FragmentSettingsBinding bind(View view) {
      // findChildViewById walks the children of view and not view itself, so the root cannot match
      // any of these ids; a view that is not a ViewGroup finds nothing, and the first lookup
      // throws.
      LinearLayout llDownloadPath = ViewBindings.findChildViewById(view, R.id.ll_download_path);
      if (llDownloadPath == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_download_path)));
      }
      LinearLayout llTheme = ViewBindings.findChildViewById(view, R.id.ll_theme);
      if (llTheme == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_theme)));
      }
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      if (toolbar == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
      }
      // Both TextView lookups have the same type, so swapping them in the constructor call would
      // compile; the call below keeps tv_write_message before tv_download_path_description.
      TextView tvWriteMessage = ViewBindings.findChildViewById(view, R.id.tv_write_message);
      if (tvWriteMessage == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_write_message)));
      }
      TextView tvDownloadPathDescription = ViewBindings.findChildViewById(view, R.id.tv_download_path_description);
      if (tvDownloadPathDescription == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_download_path_description)));
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast, after every
      // child check has passed.
      return new FragmentSettingsBinding((LinearLayout) view, llDownloadPath, llTheme, toolbar, tvWriteMessage, tvDownloadPathDescription);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
