package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one player screen. Every field is final and set once in the constructor, so a
 * different layout needs a new instance.
 */
public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final DoubleTapPlayerView playerView;

  @NonNull
  public final YouTubeOverlay overlay;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton settingsButton, @NonNull DoubleTapPlayerView playerView,
      @NonNull YouTubeOverlay overlay) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.playerView = playerView;
    this.overlay = overlay;
  }

  /**
   * Returns the rootView given to the constructor, typed only as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
