/*
 * Binds layout card_item, a ConstraintLayout root with a thumbnail image and two text views.
 * inflate creates the tree and attaches it to parent on request. It then resolves each child
 * through required, which throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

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

  /** Inflates layout card_item: one folder row of the media folder sheet. */
  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching happens below, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Java evaluates arguments left to right, so thumbnail is checked before title and then
    // subtitle. If only subtitle is absent, the first two lookups succeed and the exception names
    // subtitle.
    return new CardItemBinding((ConstraintLayout) root, required(root, R.id.thumbnail), required(root, R.id.title),
        required(root, R.id.subtitle));
  }

  /**
   * T is inferred from the constructor parameter it feeds. After erasure the cast happens at the
   * caller, so a view of the wrong class under the id throws ClassCastException there, not
   * NullPointerException here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
