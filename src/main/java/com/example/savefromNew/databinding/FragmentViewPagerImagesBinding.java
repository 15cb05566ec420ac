/*
 * Holds the views of a full-screen image page: bind casts the given root to FrameLayout and looks
 * up the PhotoView child by id.
 */
package com.example.savefromNew.databinding;

import android.view.View;

import com.example.savefromNew.R;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * The PhotoView sits inside a FrameLayout root, which getRoot returns.
 */
public final class FragmentViewPagerImagesBinding implements ViewBinding {

   public final FrameLayout rootView;

   public final PhotoView imageViewImage;

   public FragmentViewPagerImagesBinding(
     FrameLayout frameLayout,
     PhotoView photoView2
   ) {
      rootView = frameLayout;
      imageViewImage = photoView2;
   }

   public static FragmentViewPagerImagesBinding bind(View view) {
      // No null check follows findViewById, so imageViewImage is null when the id is absent; a
      // root that is not a FrameLayout throws ClassCastException at the cast.
      return new FragmentViewPagerImagesBinding((FrameLayout) view, view.findViewById(R.id.image_view_image));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
