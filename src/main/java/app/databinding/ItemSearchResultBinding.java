/*
 * Binds the item_search_result layout: a LinearLayout root with a thumbnail and two lines of text.
 * inflate creates the row, optionally adds it to the parent, then finds the three children and
 * fails if any one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * One row of the browser's quality sheet: thumbnail, quality and video title.
 */
public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumbnailImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the row itself and not the parent;
    // the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All three lookups run before any check, so the message below names only the layout, not
    // which view was missing.
    ImageView thumbnailImage = ViewBindings.findChildViewById(root, R.id.thumbnail_image);
    TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
    TextView subtitleText = ViewBindings.findChildViewById(root, R.id.subtitle_text);
    if (thumbnailImage == null || titleText == null || subtitleText == null) {
      // When attachToParent is true, this is thrown after the row has already been added to the
      // parent.
      throw new NullPointerException("Missing required view in item_search_result");
    }
    // The layout root must be a LinearLayout for this cast.
    return new ItemSearchResultBinding((LinearLayout) root, thumbnailImage, titleText, subtitleText);
  }
}
