/*
 * Inflates tutorial_page, or binds a view already inflated from it, finding a LottieAnimationView
 * and a TextView by id and keeping them with the LinearLayout root. inflate delegates to bind, so
 * both entry points share one set of checks and one error path.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout tutorial_page: one page of the connect tutorial, an animation and its text.
 */
public final class LottieAnimationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView textView;

  public LottieAnimationBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false. With attachToParent true, a null
    // parent makes addView throw NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tutorial_animation;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.tutorial_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new LottieAnimationBinding((LinearLayout) rootView, animationView, textView);
    }
    // getResourceName turns the last id tried back into its full name, for example the
    // tutorial_text id when the animation was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
