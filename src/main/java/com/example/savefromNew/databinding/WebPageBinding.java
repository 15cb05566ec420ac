package com.example.savefromNew.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a page with a toolbar, a progress bar and a WebView inside a FrameLayout root.
 */
public final class WebPageBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final LinearLayout linearContainer;

   public final ProgressBar progressBar;

   public final Toolbar toolbar;

   public final WebView webView;

   /**
    * getRoot returns frameLayout, the outermost view, not linearContainer.
    */
   public WebPageBinding(
     FrameLayout frameLayout,
     LinearLayout linearLayout,
     ProgressBar progressBar1,
     Toolbar toolbar,
     WebView webView
   ) {
      rootView = frameLayout;
      linearContainer = linearLayout;
      progressBar = progressBar1;
      this.toolbar = toolbar;
      this.webView = webView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
