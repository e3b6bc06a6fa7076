package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds three child views beside the root. title and subtitle share a type, so swapping them in
 * the constructor compiles unnoticed.
 */
public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnail,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
