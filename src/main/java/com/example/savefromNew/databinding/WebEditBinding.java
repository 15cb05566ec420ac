package com.example.savefromNew.databinding;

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
public final class WebEditBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final EditText editText;

   public final FloatingActionButton fab;

   public final ImageView imageView;

   public final Group groupFirst;

   public final Group groupSecond;

   public final WebView webView;

   /**
    * group fills groupFirst and group2 fills groupSecond; both are Group, so only their position
    * tells them apart.
    */
   public WebEditBinding(
     ConstraintLayout constraintLayout,
     EditText editText2,
     FloatingActionButton floatingActionButton,
     ImageView imageView2,
     Group group,
     Group group2,
     WebView webView2
   ) {
      rootView = constraintLayout;
      editText = editText2;
      fab = floatingActionButton;
      imageView = imageView2;
      groupFirst = group;
      groupSecond = group2;
      webView = webView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
