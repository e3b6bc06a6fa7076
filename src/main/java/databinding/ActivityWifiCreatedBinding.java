/*
 * Holds typed references to the activity_wifi_created layout: a LinearLayout root, one ImageView
 * and two TextViews. inflate builds the tree, optionally attaches it, and passes the root to bind,
 * which finds the children by id and gives them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbeto.universal.tv.remote.all.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "Wi-Fi Direct group created" screen (layout activity_wifi_created).
 */
public final class ActivityWifiCreatedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvGroup;

  private ActivityWifiCreatedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView,
      @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static ActivityWifiCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; a given parent only supplies
    // layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.activity_wifi_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiCreatedBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and each id must name a view of the cast class, or the cast
    // throws.
    return new ActivityWifiCreatedBinding((LinearLayout) rootView, 
        (ImageView) rootView.findViewById(R.id.image_view),
        (TextView) rootView.findViewById(R.id.text_view),
        (TextView) rootView.findViewById(R.id.tv_group));
  }
}
