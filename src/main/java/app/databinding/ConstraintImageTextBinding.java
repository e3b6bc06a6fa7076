/*
 * Pairs a ConstraintLayout root with an ImageView and a TextView given to the constructor. The
 * root comes last in the argument list, yet getRoot returns it as in the other bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bulletView;

  @NonNull
  public final TextView textView;

  public ConstraintImageTextBinding(@NonNull ImageView bulletView, @NonNull TextView textView,
                                    @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bulletView = bulletView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
