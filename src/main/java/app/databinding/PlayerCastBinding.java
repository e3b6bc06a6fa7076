/*
 * Collects the forty child views of the activity_player_cast layout by id. bind lists the ids in a
 * fixed order, looks up each one, and stops with a NullPointerException at the first that is
 * absent. The filled array then goes to the private constructor, which casts entry k to the type
 * of the k-th field. The id array and the constructor's index order must stay in step: inserting,
 * removing or reordering an id in only one of them shifts every later view into the wrong field.
 */
package app.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Views of layout activity_player_cast (PlayerCastActivity): bound from the inflated root, one field
 * per view the screen and PlayerCastClickAction use.
 */
public final class PlayerCastBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCast;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Typed as a plain View, so its entry is stored without a cast.
   */
  @NonNull
  public final View viewSeekbar;

  @NonNull
  public final ConstraintLayout clMediaIcons;

  /**
   * clMediaIconsNonRoku and clMediaIconsRoku each hold their own previous, rewind, play/pause,
   * forward and next views, bound below as separate fields.
   */
  @NonNull
  public final ConstraintLayout clMediaIconsNonRoku;

  @NonNull
  public final ConstraintLayout clMediaIconsRoku;

  @NonNull
  public final RelativeLayout rlPrevious;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final RelativeLayout rlRewind;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final RelativeLayout rlPlayPause;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final RelativeLayout rlForward;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout rlPreviousRoku;

  @NonNull
  public final ImageView ivPreviousRoku;

  @NonNull
  public final RelativeLayout rlRewindRoku;

  @NonNull
  public final ImageView ivRewindRoku;

  @NonNull
  public final RelativeLayout rlPlayPauseRoku;

  @NonNull
  public final ImageView ivPlayPauseRoku;

  @NonNull
  public final RelativeLayout rlForwardRoku;

  @NonNull
  public final ImageView ivForwardRoku;

  @NonNull
  public final RelativeLayout rlNextRoku;

  @NonNull
  public final ImageView ivNextRoku;

  @NonNull
  public final RelativeLayout rlMute;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RelativeLayout rlPlaylist;

  @NonNull
  public final ImageView ivPlaylist;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlPower;

  @NonNull
  public final RelativeLayout rlDisconnect;

  @NonNull
  public final RelativeLayout rlCast;

  /**
   * views[k] holds the view for the k-th id in bind's array, and each cast below relies on that
   * order; views[7] must be the seek_bar SeekBar and views[39] the rl_cast RelativeLayout. An
   * array with fewer than forty entries throws ArrayIndexOutOfBoundsException.
   */
  private PlayerCastBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.ivBack = (ImageView) views[0];
    this.ivCast = (ImageView) views[1];
    this.tvDone = (TextView) views[2];
    this.ivThumbnail = (ImageView) views[3];
    this.progressLoading = (ProgressBar) views[4];
    this.tvPosition = (TextView) views[5];
    this.tvDuration = (TextView) views[6];
    this.seekBar = (SeekBar) views[7];
    // No cast is needed because the field's type is View.
    this.viewSeekbar = views[8];
    this.clMediaIcons = (ConstraintLayout) views[9];
    this.clMediaIconsNonRoku = (ConstraintLayout) views[10];
    this.clMediaIconsRoku = (ConstraintLayout) views[11];
    this.rlPrevious = (RelativeLayout) views[12];
    this.ivPrevious = (ImageView) views[13];
    this.rlRewind = (RelativeLayout) views[14];
    this.ivRewind = (ImageView) views[15];
    this.rlPlayPause = (RelativeLayout) views[16];
    this.ivPlayPause = (ImageView) views[17];
    this.rlForward = (RelativeLayout) views[18];
    this.ivForward = (ImageView) views[19];
    this.rlNext = (RelativeLayout) views[20];
    this.ivNext = (ImageView) views[21];
    this.rlPreviousRoku = (RelativeLayout) views[22];
    this.ivPreviousRoku = (ImageView) views[23];
    this.rlRewindRoku = (RelativeLayout) views[24];
    this.ivRewindRoku = (ImageView) views[25];
    this.rlPlayPauseRoku = (RelativeLayout) views[26];
    this.ivPlayPauseRoku = (ImageView) views[27];
    this.rlForwardRoku = (RelativeLayout) views[28];
    this.ivForwardRoku = (ImageView) views[29];
    this.rlNextRoku = (RelativeLayout) views[30];
    this.ivNextRoku = (ImageView) views[31];
    this.rlMute = (RelativeLayout) views[32];
    this.ivMute = (ImageView) views[33];
    this.rlPlaylist = (RelativeLayout) views[34];
    this.ivPlaylist = (ImageView) views[35];
    this.rlBack = (RelativeLayout) views[36];
    this.rlPower = (RelativeLayout) views[37];
    this.rlDisconnect = (RelativeLayout) views[38];
    this.rlCast = (RelativeLayout) views[39];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first id that the given root does not hold. */
  @NonNull
  public static PlayerCastBinding bind(@NonNull View rootView) {
    // Position k here feeds the constructor's views[k]. The ids are snake_case forms of the field
    // names, for example rl_play_pause_roku for rlPlayPauseRoku.
    int[] ids = {
        R.id.iv_back,
        R.id.iv_cast,
        R.id.tv_done,
        R.id.iv_thumbnail,
        R.id.progress_loading,
        R.id.tv_position,
        R.id.tv_duration,
        R.id.seek_bar,
        R.id.view_seekbar,
        R.id.cl_media_icons,
        R.id.cl_media_icons_non_roku,
        R.id.cl_media_icons_roku,
        R.id.rl_previous,
        R.id.iv_previous,
        R.id.rl_rewind,
        R.id.iv_rewind,
        R.id.rl_play_pause,
        R.id.iv_play_pause,
        R.id.rl_forward,
        R.id.iv_forward,
        R.id.rl_next,
        R.id.iv_next,
        R.id.rl_previous_roku,
        R.id.iv_previous_roku,
        R.id.rl_rewind_roku,
        R.id.iv_rewind_roku,
        R.id.rl_play_pause_roku,
        R.id.iv_play_pause_roku,
        R.id.rl_forward_roku,
        R.id.iv_forward_roku,
        R.id.rl_next_roku,
        R.id.iv_next_roku,
        R.id.rl_mute,
        R.id.iv_mute,
        R.id.rl_playlist,
        R.id.iv_playlist,
        R.id.rl_back,
        R.id.rl_power,
        R.id.rl_disconnect,
        R.id.rl_cast
    };
    // Sized from the id list, so there is one slot per id, forty as listed.
    View[] views = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      // Each result is kept in the slot that matches its id's position.
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (views[k] == null) {
        // The loop stops at the first null, so only that id is reported even if later ones are
        // also absent. For example, if iv_cast is missing, the message names iv_cast and no later
        // lookup runs.
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when all forty lookups succeeded; the root must be a ConstraintLayout for the
    // cast.
    return new PlayerCastBinding((ConstraintLayout) rootView, views);
  }
}
