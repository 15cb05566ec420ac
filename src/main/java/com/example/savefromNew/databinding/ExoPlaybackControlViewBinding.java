/*
 * Holds references to the player controller's views and takes any View as root rather than a fixed
 * layout type. bind, the only factory, fetches twenty-one ids with findViewById from the given
 * view. It hands them, with the root, to the constructor, which stores them in the same order.
 * Nothing is checked, so the holder can be built from a root that lacks some of these views; those
 * fields are then null.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;

/**
 * Views of the player's controller layout, bound from the player fragment's root, which holds them inside its PlayerView.
 */
public final class ExoPlaybackControlViewBinding implements ViewBinding {

   /**
    * Typed as View, so the root can be any view that contains the controller, such as a fragment's
    * root.
    */
   public final View rootView;

   public final ImageButton exoPrev;

   public final ImageButton exoNext;

   public final ConstraintLayout clProgressZone;

   public final FrameLayout flBannerContainer;

   /**
    * A ConstraintLayout Group drives the visibility of the views it references rather than holding
    * them as children.
    */
   public final Group groupAudioInfo;

   /**
    * Landscape and portrait variants are held in separate fields, and each can be null if the
    * bound root lacks it.
    */
   public final ImageButton ibPlayerNextLand;

   public final ImageButton ibPlayerPauseLand;

   public final ImageButton ibPlayerPlayLand;

   public final ImageButton ibPlayerPreviousLand;

   public final ImageButton ibVideoMenuPortrait;

   public final ImageView ivAudioMenu;

   public final ImageView ivVideoMenuLand;

   public final LinearLayout llLandscapeController;

   public final LinearLayout llPortraitController;

   public final TextView tvAudioArtist;

   public final TextView tvAudioTitle;

   public final TextView tvVideoSpeedRateLand;

   public final TextView tvVideoSpeedRatePortrait;

   public final View vBackgroundPortraitVideoControls;

   public final View vPlayerFfwdController;

   public final View vPlayerRwndController;

   /**
    * Parameters are positional and several runs share a type: two leading ImageButtons, five more
    * after the Group, two LinearLayouts, four TextViews and three trailing Views. A swap inside a
    * run compiles but binds the wrong view.
    */
   public ExoPlaybackControlViewBinding(
     View rootView,
     ImageButton exoPrev,
     ImageButton exoNext,
     ConstraintLayout clProgressZone,
     FrameLayout flBannerContainer,
     Group groupAudioInfo,
     ImageButton ibPlayerNextLand,
     ImageButton ibPlayerPauseLand,
     ImageButton ibPlayerPlayLand,
     ImageButton ibPlayerPreviousLand,
     ImageButton ibVideoMenuPortrait,
     ImageView ivAudioMenu,
     ImageView ivVideoMenuLand,
     LinearLayout llLandscapeController,
     LinearLayout llPortraitController,
     TextView tvAudioArtist,
     TextView tvAudioTitle,
     TextView tvVideoSpeedRateLand,
     TextView tvVideoSpeedRatePortrait,
     View vBackgroundPortraitVideoControls,
     View vPlayerFfwdController,
     View vPlayerRwndController
   ) {
      this.rootView = rootView;
      this.exoPrev = exoPrev;
      this.exoNext = exoNext;
      this.clProgressZone = clProgressZone;
      this.flBannerContainer = flBannerContainer;
      this.groupAudioInfo = groupAudioInfo;
      this.ibPlayerNextLand = ibPlayerNextLand;
      this.ibPlayerPauseLand = ibPlayerPauseLand;
      this.ibPlayerPlayLand = ibPlayerPlayLand;
      this.ibPlayerPreviousLand = ibPlayerPreviousLand;
      this.ibVideoMenuPortrait = ibVideoMenuPortrait;
      this.ivAudioMenu = ivAudioMenu;
      this.ivVideoMenuLand = ivVideoMenuLand;
      this.llLandscapeController = llLandscapeController;
      this.llPortraitController = llPortraitController;
      this.tvAudioArtist = tvAudioArtist;
      this.tvAudioTitle = tvAudioTitle;
      this.tvVideoSpeedRateLand = tvVideoSpeedRateLand;
      this.tvVideoSpeedRatePortrait = tvVideoSpeedRatePortrait;
      this.vBackgroundPortraitVideoControls = vBackgroundPortraitVideoControls;
      this.vPlayerFfwdController = vPlayerFfwdController;
      this.vPlayerRwndController = vPlayerRwndController;
   }

   public static ExoPlaybackControlViewBinding bind(View view) {
      // The (View) cast changes nothing, so any root type is accepted. findViewById also matches
      // the root itself and returns null for absent ids, so no lookup here throws and a missing
      // view becomes a null field.
      return new ExoPlaybackControlViewBinding((View) view, view.findViewById(R.id.exo_prev), view.findViewById(R.id.exo_next), view.findViewById(R.id.cl_progress_zone), view.findViewById(R.id.fl_banner_container), view.findViewById(R.id.group_audio_info), view.findViewById(R.id.ib_player_next_land), view.findViewById(R.id.ib_player_pause_land), view.findViewById(R.id.ib_player_play_land), view.findViewById(R.id.ib_player_previous_land), view.findViewById(R.id.ib_video_menu_portrait), view.findViewById(R.id.iv_audio_menu), view.findViewById(R.id.iv_video_menu_land), view.findViewById(R.id.ll_landscape_controller), view.findViewById(R.id.ll_portrait_controller), view.findViewById(R.id.tv_audio_artist), view.findViewById(R.id.tv_audio_title), view.findViewById(R.id.tv_video_speed_rate_land), view.findViewById(R.id.tv_video_speed_rate_portrait), view.findViewById(R.id.v_background_portrait_video_controls), view.findViewById(R.id.v_player_ffwd_controller), view.findViewById(R.id.v_player_rwnd_controller));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
