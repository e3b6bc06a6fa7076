/*
 * Binds an inflated ConstraintLayout to four required TextViews, stored as fileTitle, filePath,
 * fileSize and fileDate. bind reads each through required, which throws a NullPointerException
 * with the resource name of the id not found. Java evaluates arguments left to right, so the title
 * is checked first and the date last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileDate;

  /**
   * Order matters here: valueB comes before valueA. rootView2 is stored as divider.
   */
  public ConstraintTextsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout itemContainer, @NonNull TextView labelA,
                                @NonNull TextView labelB, @NonNull TextView valueB,
                                @NonNull TextView valueA, @NonNull View rootView2) {
    this.rootView = rootView;
    this.divider = rootView2;
    this.fileTitle = labelA;
    this.filePath = labelB;
    this.fileSize = valueB;
    this.fileDate = valueA;
  }

  /** Binds layout constraint_texts: the details sheet of one media item. */
  @NonNull
  public static ConstraintTextsBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The same root is passed three times: as rootView, as the item container, and as the final
    // view, which the constructor stores in divider. So divider and rootView are the same object.
    return new ConstraintTextsBinding(root, root, required(root, R.id.file_title), required(root, R.id.file_path),
        required(root, R.id.file_size), required(root, R.id.file_date), root);
  }

  /**
   * Generic, so each call takes its view type from the parameter it fills. A view of the wrong
   * class at an id fails with ClassCastException at the call, not inside this method.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
