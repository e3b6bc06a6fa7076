/*
 * Binds layout card_grid, whose root is a ConstraintLayout, to nine typed children: layout
 * containers, a title, two CardViews, and two ShimmerPlaceholderBinding objects built from the
 * content and actions views. Both inflate overloads create the tree and hand it to bind. bind
 * looks up each child by id and passes the results, in constructor order, straight into the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout header;

  /**
   * content is a ShimmerPlaceholderBinding, and so is actions. Both are objects
   * rather than Views, and neither is what b() returns.
   */
  @NonNull
  public final ShimmerPlaceholderBinding content;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ShimmerPlaceholderBinding actions;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  /**
   * Two ShimmerPlaceholderBinding, three RelativeLayout and two CardView parameters share types.
   * The argument order must therefore match the field names, or a view lands in the wrong field
   * without a compile error.
   */
  public CardGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout header,
      @NonNull ShimmerPlaceholderBinding content, @NonNull LinearLayout row,
      @NonNull TextView title, @NonNull RelativeLayout footer, @NonNull ShimmerPlaceholderBinding actions,
      @NonNull CardView cardLeft, @NonNull CardView cardRight) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.content = content;
    this.row = row;
    this.title = title;
    this.footer = footer;
    this.actions = actions;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attachment, so the root stays
   * detached.
   */
  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. parent, when given, only supplies layout params, and
    // attaching is done explicitly below so the root is added at most once.
    View root = inflater.inflate(R.layout.card_grid, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // The cast needs card_grid's root to be a ConstraintLayout, else ClassCastException. The
    // content and actions views each pass through ShimmerPlaceholderBinding.bind, so those two
    // fields hold bindings built from the views rather than the views themselves.
    return new CardGridBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.container),
        ViewBindings.findChildViewById(rootView, R.id.header),
        ShimmerPlaceholderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.content)),
        ViewBindings.findChildViewById(rootView, R.id.row),
        ViewBindings.findChildViewById(rootView, R.id.title),
        ViewBindings.findChildViewById(rootView, R.id.footer),
        ShimmerPlaceholderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.actions)),
        ViewBindings.findChildViewById(rootView, R.id.cardLeft),
        ViewBindings.findChildViewById(rootView, R.id.cardRight));
  }
}
