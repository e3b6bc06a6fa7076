/*
 * Inflates or binds the recent-devices layout: bind looks up four child views in a fixed order and
 * either builds the binding from all of them or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout activity_recent: the recent TVs screen (RecentActivity); toggleIcon and recyclerView are the same views as imageViewView and rv.
 */
public final class ActivityRecentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgback;

  @NonNull
  public final AppCompatImageView imgRemote;

  @NonNull
  public final AppCompatImageView imageViewView;

  @NonNull
  public final RecyclerView rv;

  /** The same view as imageViewView. */
  @NonNull
  public final AppCompatImageView toggleIcon;

  /** The same view as rv. */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityRecentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgback, @NonNull AppCompatImageView imgRemote, @NonNull AppCompatImageView imageViewView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.imgback = imgback;
    this.imgRemote = imgRemote;
    this.imageViewView = imageViewView;
    this.rv = rv;
    // Assigned from the same constructor parameters, so each alias is the identical object to its
    // counterpart, not a copy.
    this.toggleIcon = imageViewView;
    this.recyclerView = rv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the caller must place the root itself.
    return bind(inflater.inflate(R.layout.activity_recent, null, false));
  }

  @NonNull
  public static ActivityRecentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so after break missingId the message names that view. The
    // order is recent_back, recent_premium, recent_layout_toggle, recent_devices; if only
    // recent_devices is missing, the message ends in id/recent_devices.
    missingId: {
      id = R.id.recent_back;
      AppCompatImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }
      id = R.id.recent_premium;
      AppCompatImageView imgRemote = ViewBindings.findChildViewById(rootView, id);
      if (imgRemote == null) {
        break missingId;
      }
      id = R.id.recent_layout_toggle;
      AppCompatImageView imageViewView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewView == null) {
        break missingId;
      }
      id = R.id.recent_devices;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityRecentBinding((ConstraintLayout) rootView, imgback, imgRemote, imageViewView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
