/*
 * Binds layout pager_screen, whose root is a ConstraintLayout, to thirteen children: three
 * ConstraintLayout containers, five image views, three AppCompatTextView captions, a plain
 * TextView and a ViewPager2. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches to parent, and calls bind. bind resolves every id and passes the
 * results by position to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * The suffix numbers do not line up: tabContainer1 is a caption, while the cast tab is castContainer
 * (with textView1 and imageViewAi). Index N in one group need not match N in another.
 */
public final class PagerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout castContainer;

  @NonNull
  public final ConstraintLayout tabContainer2;

  @NonNull
  public final ConstraintLayout tabContainer3;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView tabContainer1;

  @NonNull
  public final AppCompatImageView imageViewAi;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  /**
   * tvCount is a plain TextView, unlike tabContainer1 and the captions, which are AppCompatTextView.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * Last constructor parameter and the only one of its type, so it cannot be mixed up with another
   * argument.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * The tab containers share ConstraintLayout with rootView, and the buttons share AppCompatImageView with
   * the tab images. A misplaced argument compiles and binds the wrong field.
   */
  public PagerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout castContainer, @NonNull ConstraintLayout tabContainer2,
      @NonNull ConstraintLayout tabContainer3, @NonNull AppCompatImageView settingsButton,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatTextView tabContainer1,
      @NonNull AppCompatImageView imageViewAi, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull TextView tvCount,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.castContainer = castContainer;
    this.tabContainer2 = tabContainer2;
    this.tabContainer3 = tabContainer3;
    this.settingsButton = settingsButton;
    this.btnShare = btnShare;
    this.tabContainer1 = tabContainer1;
    this.imageViewAi = imageViewAi;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.tvCount = tvCount;
    this.pager = pager;
  }

  /**
   * Returns rootView, never castContainer or a tab container, even though they share its type.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.pager_screen, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerScreenBinding bind(@NonNull View rootView) {
    // Arguments follow the constructor order exactly, and each id matches the field of the same
    // name. Adding a view therefore means adding a field, a parameter, an assignment and a lookup,
    // each at the same position. The cast requires a ConstraintLayout root.
    return new PagerScreenBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.castContainer),
        ViewBindings.findChildViewById(rootView, R.id.tabContainer2),
        ViewBindings.findChildViewById(rootView, R.id.tabContainer3),
        ViewBindings.findChildViewById(rootView, R.id.settingsButton),
        ViewBindings.findChildViewById(rootView, R.id.btnShare),
        ViewBindings.findChildViewById(rootView, R.id.tabContainer1),
        ViewBindings.findChildViewById(rootView, R.id.imageViewAi),
        ViewBindings.findChildViewById(rootView, R.id.imageView2),
        ViewBindings.findChildViewById(rootView, R.id.imageView3),
        ViewBindings.findChildViewById(rootView, R.id.textView1),
        ViewBindings.findChildViewById(rootView, R.id.textView2),
        ViewBindings.findChildViewById(rootView, R.id.tvCount),
        ViewBindings.findChildViewById(rootView, R.id.pager));
  }
}
