/*
 * Binds layout video_player, a ConstraintLayout root holding an ImageButton, a DoubleTapPlayerView
 * and a YouTubeOverlay from the dtpv library. inflate creates the tree and checks the three ids
 * with nested ifs. It returns a binding only from the innermost branch; every other path reaches
 * the throw.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Inflates layout video_player with no parent; throws naming the first view it lacks. */
  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.video_player, null, false);
    // id is updated before each lookup, so falling out of the nested ifs leaves it at the first
    // missing view. Example: if player_view is absent, settings_button was found and id is
    // R.id.player_view when the throw runs.
    int id = R.id.settings_button;
    ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
    if (settingsButton != null) {
      id = R.id.player_view;
      DoubleTapPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView != null) {
        id = R.id.overlay;
        YouTubeOverlay overlay = ViewBindings.findChildViewById(rootView, id);
        if (overlay != null) {
          // The only path that returns. The cast requires a ConstraintLayout root, else
          // ClassCastException.
          return new VideoPlayerBinding((ConstraintLayout) rootView, settingsButton, playerView, overlay);
        }
      }
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
