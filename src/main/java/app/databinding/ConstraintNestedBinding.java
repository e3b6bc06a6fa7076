/*
 * Groups a ConstraintLayout root, two RelativeLayouts and a nested ShimmerFrameContainerBinding,
 * all passed to the constructor, so one object reaches the page and its nested views. The nested
 * binding's two frames are reached as adLayout.mediaLayout and adLayout.adViewLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintNestedBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout changeMainLayout;

  @NonNull
  public final RelativeLayout changeMainLayout1;

  @NonNull
  public final ShimmerFrameContainerBinding adLayout;

  public ConstraintNestedBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RelativeLayout changeMainLayout,
                                 @NonNull AppCompatTextView textView,
                                 @NonNull AppCompatTextView textView1,
                                 @NonNull RelativeLayout layoutPageRoot,
                                 @NonNull ShimmerFrameContainerBinding layoutBanner) {
    this.rootView = rootView;
    this.changeMainLayout = changeMainLayout;
    // changeMainLayout1 comes from the fifth argument, layoutPageRoot, not from a parameter of its
    // own name.
    this.changeMainLayout1 = layoutPageRoot;
    this.adLayout = layoutBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
