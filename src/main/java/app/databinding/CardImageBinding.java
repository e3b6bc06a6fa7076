package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  /**
   * Parameters icon and label are stored as iconView and labelView; b() returns the CardView root.
   */
  public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView icon,
                          @NonNull TextView label) {
    this.rootView = rootView;
    this.iconView = icon;
    this.labelView = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
