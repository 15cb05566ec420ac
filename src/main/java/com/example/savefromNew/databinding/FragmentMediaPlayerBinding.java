/*
 * Holds the views of a media player layout rooted at a CoordinatorLayout. These are an ExoPlayer
 * PlayerView, a collapsed mini-player with art, titles and pause, resume, next and close controls,
 * and a full-screen part. The full-screen part has a top bar, rewind and fast-forward icons and
 * views, a seek zone and a next-track area. bind fills every field with a findViewById call made
 * directly inside the constructor call. It tests none of the results, so a missing id leaves its
 * field null instead of failing at bind time. getRoot returns the CoordinatorLayout that bind cast
 * from the given view.
 */
package com.example.savefromNew.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;

import com.example.savefromNew.R;

/**
 * Views of the player sheet: the collapsed bar, the full-screen player with its top bar, seek zones and next-track zone.
 */
public final class FragmentMediaPlayerBinding implements ViewBinding {

   /**
    * bind casts the given view to CoordinatorLayout for this field, so a layout root of another
    * type throws ClassCastException there.
    */
   public final CoordinatorLayout rootView;

   /**
    * May be null: like every other field here, it is only present if player_view exists in the
    * inflated layout, since bind does not check.
    */
   public final PlayerView playerView;

   public final ConstraintLayout clBehaviorRoot;

   public final ConstraintLayout clCollapsePlayer;

   public final ConstraintLayout clFullscreenPlayer;

   public final ConstraintLayout clNextTrackZone;

   public final ConstraintLayout clVideoTopBar;

   public final ImageButton ibCollapsePlayerNext;

   public final ImageView ivAlbumImg;

   public final ImageView ivClose;

   public final ImageView ivCollapsePlayer;

   public final ImageView ivCollapsePlayerArt;

   public final ImageView ivCollapsePlayerClose;

   public final ImageView ivCollapsePlayerPause;

   public final ImageView ivCollapsePlayerResume;

   public final ImageView ivFfwd;

   public final ImageView ivRwnd;

   public final LinearLayout llFullscreenPlayerSeekZone;

   public final TextView tvCollapsePlayerArtistName;

   public final TextView tvCollapsePlayerTitle;

   public final TextView tvNextTrackTitle;

   public final TextView tvVideoTitle;

   /**
    * Separate from ivFfwd: bind fills this from v_player_ffwd as a plain View, while ivFfwd comes
    * from iv_ffwd and must be an ImageView.
    */
   public final View vPlayerFfwd;

   public final View vPlayerRwnd;

   /**
    * There are twenty-four parameters, and many share a type: nine ImageView, five
    * ConstraintLayout and four TextView slots, told apart only by position. The two View slots
    * accept any view, so reordering arguments compiles but binds the wrong view to a field.
    */
   public FragmentMediaPlayerBinding(
     CoordinatorLayout rootView,
     PlayerView playerView,
     ConstraintLayout clBehaviorRoot,
     ConstraintLayout clCollapsePlayer,
     ConstraintLayout clFullscreenPlayer,
     ConstraintLayout clNextTrackZone,
     ConstraintLayout clVideoTopBar,
     ImageButton ibCollapsePlayerNext,
     ImageView ivAlbumImg,
     ImageView ivClose,
     ImageView ivCollapsePlayer,
     ImageView ivCollapsePlayerArt,
     ImageView ivCollapsePlayerClose,
     ImageView ivCollapsePlayerPause,
     ImageView ivCollapsePlayerResume,
     ImageView ivFfwd,
     ImageView ivRwnd,
     LinearLayout llFullscreenPlayerSeekZone,
     TextView tvCollapsePlayerArtistName,
     TextView tvCollapsePlayerTitle,
     TextView tvNextTrackTitle,
     TextView tvVideoTitle,
     View vPlayerFfwd,
     View vPlayerRwnd
   ) {
      this.rootView = rootView;
      this.playerView = playerView;
      this.clBehaviorRoot = clBehaviorRoot;
      this.clCollapsePlayer = clCollapsePlayer;
      this.clFullscreenPlayer = clFullscreenPlayer;
      this.clNextTrackZone = clNextTrackZone;
      this.clVideoTopBar = clVideoTopBar;
      this.ibCollapsePlayerNext = ibCollapsePlayerNext;
      this.ivAlbumImg = ivAlbumImg;
      this.ivClose = ivClose;
      this.ivCollapsePlayer = ivCollapsePlayer;
      this.ivCollapsePlayerArt = ivCollapsePlayerArt;
      this.ivCollapsePlayerClose = ivCollapsePlayerClose;
      this.ivCollapsePlayerPause = ivCollapsePlayerPause;
      this.ivCollapsePlayerResume = ivCollapsePlayerResume;
      this.ivFfwd = ivFfwd;
      this.ivRwnd = ivRwnd;
      this.llFullscreenPlayerSeekZone = llFullscreenPlayerSeekZone;
      this.tvCollapsePlayerArtistName = tvCollapsePlayerArtistName;
      this.tvCollapsePlayerTitle = tvCollapsePlayerTitle;
      this.tvNextTrackTitle = tvNextTrackTitle;
      this.tvVideoTitle = tvVideoTitle;
      this.vPlayerFfwd = vPlayerFfwd;
      this.vPlayerRwnd = vPlayerRwnd;
   }

   public static FragmentMediaPlayerBinding bind(View view) {
      // Each findViewById result is cast to the matching parameter type. A view of the wrong class
      // under an id therefore throws ClassCastException here, while a missing id passes null into
      // the field without error. The argument order must match the constructor exactly.
      return new FragmentMediaPlayerBinding((CoordinatorLayout) view, view.findViewById(R.id.player_view), view.findViewById(R.id.cl_behavior_root), view.findViewById(R.id.cl_collapse_player), view.findViewById(R.id.cl_fullscreen_player), view.findViewById(R.id.cl_next_track_zone), view.findViewById(R.id.cl_video_top_bar), view.findViewById(R.id.ib_collapse_player_next), view.findViewById(R.id.iv_album_img), view.findViewById(R.id.iv_close), view.findViewById(R.id.iv_collapse_player), view.findViewById(R.id.iv_collapse_player_art), view.findViewById(R.id.iv_collapse_player_close), view.findViewById(R.id.iv_collapse_player_pause), view.findViewById(R.id.iv_collapse_player_resume), view.findViewById(R.id.iv_ffwd), view.findViewById(R.id.iv_rwnd), view.findViewById(R.id.ll_fullscreen_player_seek_zone), view.findViewById(R.id.tv_collapse_player_artist_name), view.findViewById(R.id.tv_collapse_player_title), view.findViewById(R.id.tv_next_track_title), view.findViewById(R.id.tv_video_title), view.findViewById(R.id.v_player_ffwd), view.findViewById(R.id.v_player_rwnd));
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
