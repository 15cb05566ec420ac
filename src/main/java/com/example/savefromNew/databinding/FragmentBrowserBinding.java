/*
 * Holds typed references to the views of an inflated browser layout whose root is a LinearLayout:
 * a URL field, two WebViews, back and refresh icons, a floating button, a banner container and a
 * page progress bar. The static bind method looks up each child by id in a fixed order. It stops
 * at the first absent one with a NullPointerException carrying that id's resource name. Only after
 * all eight are found does it build the instance through the constructor. getRoot hands back the
 * same root view that bind received.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_browser; rootLayout is the root itself.
 */
public final class FragmentBrowserBinding implements ViewBinding {

   /**
    * Root of the layout; bind passes the same LinearLayout for both this field and rootLayout, so
    * an instance built by bind has the two referring to one object.
    */
   public final LinearLayout rootView;

   public final LinearLayout rootLayout;

   public final EditText etUrl;

   public final WebView wvContent;

   /**
    * A second WebView, separate from wvContent; bind takes it from its own id and requires it just
    * as strictly.
    */
   public final WebView wvDownloading;

   public final ImageView ivBack;

   public final ImageView ivRefresh;

   public final FloatingActionButton fab;

   public final FrameLayout flBannerContainer;

   public final ProgressBar pbPageProgress;

   public FragmentBrowserBinding(
     LinearLayout rootView,
     LinearLayout rootLayout,
     EditText etUrl,
     WebView wvContent,
     WebView wvDownloading,
     ImageView ivBack,
     ImageView ivRefresh,
     FloatingActionButton fab,
     FrameLayout flBannerContainer,
     ProgressBar pbPageProgress
   ) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.etUrl = etUrl;
      this.wvContent = wvContent;
      this.wvDownloading = wvDownloading;
      this.ivBack = ivBack;
      this.ivRefresh = ivRefresh;
      this.fab = fab;
      this.flBannerContainer = flBannerContainer;
      this.pbPageProgress = pbPageProgress;
   }

   /**
    * Binds an inflated FragmentBrowserBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static FragmentBrowserBinding bind(View view) {
      // findChildViewById searches the children of view for the id. Because the lookups run in
      // this order, when several views are missing the exception names only the first, so et_url
      // is reported before wv_content and so on.
      EditText etUrl = ViewBindings.findChildViewById(view, R.id.et_url);
      if (etUrl == null) {
         // getResourceName turns the integer id into its full package:type/entry name, so the
         // message carries a readable id instead of a number.
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_url)));
      }
      WebView wvContent = ViewBindings.findChildViewById(view, R.id.wv_content);
      if (wvContent == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wv_content)));
      }
      WebView wvDownloading = ViewBindings.findChildViewById(view, R.id.wv_downloading);
      if (wvDownloading == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.wv_downloading)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
      if (ivBack == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
      }
      ImageView ivRefresh = ViewBindings.findChildViewById(view, R.id.iv_refresh);
      if (ivRefresh == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_refresh)));
      }
      FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fab);
      if (fab == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fab)));
      }
      FrameLayout flBannerContainer = ViewBindings.findChildViewById(view, R.id.fl_banner_container);
      if (flBannerContainer == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fl_banner_container)));
      }
      ProgressBar pbPageProgress = ViewBindings.findChildViewById(view, R.id.pb_page_progress);
      if (pbPageProgress == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pb_page_progress)));
      }
      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here. This happens only after every child check has passed, so a
      // missing child is reported before a wrong root type.
      return new FragmentBrowserBinding((LinearLayout) view, (LinearLayout) view, etUrl, wvContent, wvDownloading, ivBack, ivRefresh, fab, flBannerContainer, pbPageProgress);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
