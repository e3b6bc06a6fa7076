/*
 * Inflates constraint_recycler without a parent and finds a RecyclerView, an ImageView and a plain
 * View by id. It stores them as recyclerView, btnClose and dividerView beside the root. The three
 * lookups are independent, and one check after them throws if any is null, with a message that
 * names the layout rather than the id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

public final class ConstraintRecyclerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The logo image is the sheet's close button, stored as btnClose; the final argument, rootView2,
   * becomes dividerView and is separate from rootView.
   */
  public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RecyclerView recyclerView, @NonNull ImageView logo,
                                   @NonNull View rootView2) {
    this.rootView = rootView;
    this.dividerView = rootView2;
    this.recyclerView = recyclerView;
    this.btnClose = logo;
  }

  @NonNull
  public static ConstraintRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.constraint_recycler, null, false);
    // findChildViewById searches the subtrees of rootView's children and returns null when none
    // holds the id, so an id absent from the XML surfaces only at the check below.
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
    View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
    if (recyclerView == null || btnClose == null || dividerView == null) {
      throw new NullPointerException("Missing required view in constraint_recycler");
    }
    // The cast requires the layout's root to be a ConstraintLayout. Another root type throws
    // ClassCastException even when all three children exist.
    return new ConstraintRecyclerBinding((ConstraintLayout) rootView, recyclerView, btnClose, dividerView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
