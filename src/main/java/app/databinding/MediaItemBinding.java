/*
 * Binds the media_item layout: a LinearLayout root holding an image container, two image slots, a
 * play icon, three text views and a delete button. inflate creates the view, attaching it by hand
 * when asked, and bind fetches each child with findViewById and casts it to its field's type.
 */
package app.databinding;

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
import android.widget.TextView;

/**
 * A media row or cast-strip thumbnail (layout media_item).
 */
public final class MediaItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView mediaPreview;

  @NonNull
  public final ImageView ivListPlayIcon;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView sizeTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView deleteButton;

  /**
   * Private, so bind is the only route to an instance.
   */
  private MediaItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout imageContainer, @NonNull ImageView thumbnail, @NonNull ImageView mediaPreview, @NonNull ImageView ivListPlayIcon, @NonNull TextView fileNameTextView, @NonNull TextView sizeTextView, @NonNull TextView durationTextView, @NonNull ImageView deleteButton) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.thumbnail = thumbnail;
    this.mediaPreview = mediaPreview;
    this.ivListPlayIcon = ivListPlayIcon;
    this.fileNameTextView = fileNameTextView;
    this.sizeTextView = sizeTextView;
    this.durationTextView = durationTextView;
    this.deleteButton = deleteButton;
  }

  /**
   * Declares LinearLayout, a narrower return type than the View that the interface declares.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the item root; it is added to the
    // parent below only when asked.
    View root = inflater.inflate(R.layout.media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // The casts follow the constructor's argument order, and a view whose type differs from its
    // cast throws ClassCastException. The ids are in snake_case, for example image_container for
    // imageContainer.
    return new MediaItemBinding((LinearLayout) rootView, 
        (FrameLayout) rootView.findViewById(R.id.image_container),
        (ImageView) rootView.findViewById(R.id.thumbnail),
        (ImageView) rootView.findViewById(R.id.media_preview),
        (ImageView) rootView.findViewById(R.id.iv_list_play_icon),
        (TextView) rootView.findViewById(R.id.file_name_text_view),
        (TextView) rootView.findViewById(R.id.size_text_view),
        (TextView) rootView.findViewById(R.id.duration_text_view),
        (ImageView) rootView.findViewById(R.id.delete_button));
  }
}
