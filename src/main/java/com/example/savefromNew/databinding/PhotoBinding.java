package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The PhotoView sits inside a FrameLayout root, which getRoot returns.
 */
public final class PhotoBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final PhotoView photoView;

   public PhotoBinding(
     FrameLayout frameLayout,
     PhotoView photoView2
   ) {
      rootView = frameLayout;
      photoView = photoView2;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
