/*
 * Holds the full-screen viewer's root RelativeLayout, its ViewPager2 and a second RelativeLayout.
 * It has no inflate or bind, so a caller finds the three views itself and passes them to the
 * public constructor; getRoot returns the root as a plain View.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The full-screen photo viewer (layout activity_swipe_able_photos, SwipeAblePhotosActivity): the
 * pager and the tap layer over it.
 */
public final class ActivitySwipeAblePhotosBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout layout;

  public ActivitySwipeAblePhotosBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.pager = pager;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
