package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editView;

  @NonNull
  public final TextView textCountView;

  @NonNull
  public final TextView textView;

  /**
   * Parameter textCount is stored as textCountView; the two text views share a type, so argument
   * order decides which field gets which.
   */
  public ConstraintEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editView,
                               @NonNull TextView textCount, @NonNull TextView textView) {
    this.rootView = rootView;
    this.editView = editView;
    this.textCountView = textCount;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
