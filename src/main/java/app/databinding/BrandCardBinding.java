package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout brand_card: one tile of the popular brands grid. The root is also the card
 * that takes the click.
 */
public final class BrandCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ShapeableImageView brandImage;

  public BrandCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout card,
      @NonNull ShapeableImageView brandImage) {
    this.rootView = rootView;
    this.card = card;
    this.brandImage = brandImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
