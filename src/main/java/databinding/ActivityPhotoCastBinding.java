/*
 * Holds typed references to the views of the activity_photo_cast layout. inflate builds the tree
 * from that layout, optionally attaches it to a parent, and passes the root to bind. bind finds
 * each child by id and hands all thirteen views to the private constructor. getRoot returns the
 * LinearLayout root, and the final fields never change after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeto.universal.tv.remote.all.R;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The photo cast screen (layout activity_photo_cast): the photo pager, thumbnail strip and controls.
 */
public final class ActivityPhotoCastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView youtubeButton;

  @NonNull
  public final ImageView browserButton;

  @NonNull
  public final ImageView connectButton;

  @NonNull
  public final ViewPager2 photoViewPager;

  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final FrameLayout previousButton;

  @NonNull
  public final ImageView previousIcon;

  @NonNull
  public final FrameLayout playPauseButton;

  @NonNull
  public final ImageView playPauseIcon;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final ImageView nextIcon;

  /**
   * Private, so instances come only from bind; each argument is stored as given, without any
   * check.
   */
  private ActivityPhotoCastBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView youtubeButton, @NonNull ImageView browserButton, @NonNull ImageView connectButton, @NonNull ViewPager2 photoViewPager, @NonNull RecyclerView imagesRecyclerView, @NonNull FrameLayout previousButton, @NonNull ImageView previousIcon, @NonNull FrameLayout playPauseButton, @NonNull ImageView playPauseIcon, @NonNull FrameLayout nextButton, @NonNull ImageView nextIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.youtubeButton = youtubeButton;
    this.browserButton = browserButton;
    this.connectButton = connectButton;
    this.photoViewPager = photoViewPager;
    this.imagesRecyclerView = imagesRecyclerView;
    this.previousButton = previousButton;
    this.previousIcon = previousIcon;
    this.playPauseButton = playPauseButton;
    this.playPauseIcon = playPauseIcon;
    this.nextButton = nextButton;
    this.nextIcon = nextIcon;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, so the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityPhotoCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated layout's own root comes back;
    // passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_photo_cast, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, the parent must not
    // be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoCastBinding bind(@NonNull View rootView) {
    // Each lookup searches the inflated tree by id and casts to the declared view class, so the
    // layout's view types must match these casts or bind throws ClassCastException; rootView
    // itself must be a LinearLayout.
    return new ActivityPhotoCastBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.back_button),
        (ImageView) rootView.findViewById(R.id.youtube_button),
        (ImageView) rootView.findViewById(R.id.browser_button),
        (ImageView) rootView.findViewById(R.id.connect_button),
        (ViewPager2) rootView.findViewById(R.id.photo_view_pager),
        (RecyclerView) rootView.findViewById(R.id.images_recycler_view),
        (FrameLayout) rootView.findViewById(R.id.previous_button),
        (ImageView) rootView.findViewById(R.id.previous_icon),
        (FrameLayout) rootView.findViewById(R.id.play_pause_button),
        (ImageView) rootView.findViewById(R.id.play_pause_icon),
        (FrameLayout) rootView.findViewById(R.id.next_button),
        (ImageView) rootView.findViewById(R.id.next_icon));
  }
}
