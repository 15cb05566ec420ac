/*
 * Binds the views of a tutorial layout rooted at a ConstraintLayout: a URL field, a floating
 * button, a back icon, two tooltip Groups and a WebView. bind looks up the six children by id in
 * order and throws a NullPointerException with the resource name of the first missing one. It then
 * casts the root and calls the constructor, and getRoot returns that root.
 */
package com.example.savefromNew.databinding;

import androidx.viewbinding.ViewBindings;
import com.example.savefromNew.R;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of a layout with a WebView, a text field, an image and a floating button; getRoot returns
 * the ConstraintLayout.
 */
public final class FragmentTutorialBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final EditText etUrl;

   public final FloatingActionButton fab;

   public final ImageView ivBack;

   /**
    * A ConstraintLayout Group, so it controls the visibility of the views it references rather
    * than holding them as children; the same holds for rlSecondTooltip.
    */
   public final Group rlFirstTooltip;

   public final Group rlSecondTooltip;

   public final WebView webView;

   /**
    * group fills rlFirstTooltip and group2 fills rlSecondTooltip; both are Group, so only their position
    * tells them apart.
    */
   public FragmentTutorialBinding(
     ConstraintLayout constraintLayout,
     EditText editText2,
     FloatingActionButton floatingActionButton,
     ImageView imageView2,
     Group group,
     Group group2,
     WebView webView2
   ) {
      rootView = constraintLayout;
      etUrl = editText2;
      fab = floatingActionButton;
      ivBack = imageView2;
      rlFirstTooltip = group;
      rlSecondTooltip = group2;
      webView = webView2;
   }

   /**
    * Binds an inflated FragmentTutorialBinding layout; a missing view throws NullPointerException naming its id.
    */
   public static FragmentTutorialBinding bind(View view) {
      // findChildViewById searches only the descendants of view, and the order of these checks
      // decides which id is named when several are missing: et_url first, web_view last.
      EditText etUrl = ViewBindings.findChildViewById(view, R.id.et_url);
      if (etUrl == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.et_url)));
      }
      FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fab);
      if (fab == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.fab)));
      }
      ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
      if (ivBack == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_back)));
      }
      // The result is cast to Group at this assignment, so a view of another class under
      // rl_first_tooltip throws ClassCastException instead of the NullPointerException below.
      Group rlFirstTooltip = ViewBindings.findChildViewById(view, R.id.rl_first_tooltip);
      if (rlFirstTooltip == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rl_first_tooltip)));
      }
      Group rlSecondTooltip = ViewBindings.findChildViewById(view, R.id.rl_second_tooltip);
      if (rlSecondTooltip == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rl_second_tooltip)));
      }
      WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
      if (webView == null) {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.web_view)));
      }
      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after all six children were found.
      return new FragmentTutorialBinding((ConstraintLayout) view, etUrl, fab, ivBack, rlFirstTooltip, rlSecondTooltip, webView);
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
