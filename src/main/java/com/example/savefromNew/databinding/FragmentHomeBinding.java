/*
 * Holds references to the views of the home screen: a ConstraintLayout root, two inner
 * ConstraintLayouts, a MonitoringEditText URL field, a banner frame, a Group of social icons, six
 * icons and two texts. The class has no bind or inflate method, so whoever constructs it must pass
 * every view already looked up, in constructor order. getRoot returns the first argument.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.example.savefromNew.common.ui.MonitoringEditText;

/**
 * Views of fragment_home that HomeFragment uses; FragmentHomeBindingFactory builds it.
 */
public final class FragmentHomeBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final ConstraintLayout clGiftBanner;

   public final ConstraintLayout clYoutube;

   public final MonitoringEditText etUrl;

   public final FrameLayout flBanner;

   /**
    * A ConstraintLayout Group controls the visibility of the views it references rather than
    * parenting them, so changing its visibility affects the listed icons without changing the view
    * tree.
    */
   public final Group groupSocialNetworksIcons;

   public final ImageView ivFacebook;

   public final ImageView ivInstagram;

   public final ImageView ivSettings;

   public final ImageView ivTwitter;

   public final ImageView ivVimeo;

   public final ImageView ivYoutube;

   public final TextView tvProVersion;

   public final TextView tvTutorial;

   /**
    * The six ImageView parameters share a type, so only their order tells ivFacebook from
    * ivYoutube; swapping two compiles and binds the wrong icon to the field.
    */
   public FragmentHomeBinding(
     ConstraintLayout rootView,
     ConstraintLayout clGiftBanner,
     ConstraintLayout clYoutube,
     MonitoringEditText etUrl,
     FrameLayout flBanner,
     Group groupSocialNetworksIcons,
     ImageView ivFacebook,
     ImageView ivInstagram,
     ImageView ivSettings,
     ImageView ivTwitter,
     ImageView ivVimeo,
     ImageView ivYoutube,
     TextView tvProVersion,
     TextView tvTutorial
   ) {
      this.rootView = rootView;
      this.clGiftBanner = clGiftBanner;
      this.clYoutube = clYoutube;
      this.etUrl = etUrl;
      this.flBanner = flBanner;
      this.groupSocialNetworksIcons = groupSocialNetworksIcons;
      this.ivFacebook = ivFacebook;
      this.ivInstagram = ivInstagram;
      this.ivSettings = ivSettings;
      this.ivTwitter = ivTwitter;
      this.ivVimeo = ivVimeo;
      this.ivYoutube = ivYoutube;
      this.tvProVersion = tvProVersion;
      this.tvTutorial = tvTutorial;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
