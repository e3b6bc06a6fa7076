/*
 * Binds layout onboarding_page to a ConstraintLayout root and seven children, one of them wrapped
 * as a ShimmerFrameContainerBinding. inflate creates the tree without a parent and looks up the
 * children in a fixed order. On the first absent id it leaves a labeled block and throws a
 * NullPointerException naming that id. When all are found, the views reach the constructor by
 * position, so each field takes the view in its slot regardless of the view's id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Field names differ from the ids: container holds adFrame, title holds btnNext, icon holds
 * ivOnboarding, and row holds nativeLayout. content wraps shimmer, label holds tvDescription and
 * value holds tvTitle.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final ShimmerFrameContainerBinding content;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView value;

  public ItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout row, @NonNull ShimmerFrameContainerBinding content,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.row = row;
    this.content = content;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** One onboarding page (onboarding_page): picture, texts, Next and the native ad frame. */
  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.onboarding_page, null, false);
    // Assigned before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.adFrame;
      RelativeLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivOnboarding;
      AppCompatImageView ivOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboarding == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      RelativeLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Typed as plain View; it is used only as the argument to ShimmerFrameContainerBinding.bind.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before tvDescription and tvTitle are checked. If either of
      // those is missing, bind has already run on the shimmer view before the throw.
      ShimmerFrameContainerBinding shimmerBinding = ShimmerFrameContainerBinding.bind(shimmer);

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires onboarding_page's root to be a ConstraintLayout, else
      // ClassCastException.
      return new ItemRowBinding((ConstraintLayout) rootView, adFrame, btnNext, ivOnboarding,
          nativeLayout, shimmerBinding, tvDescription, tvTitle);
    }
    // Example: if only tvTitle is absent, the six earlier lookups succeed and the break happens
    // with id equal to R.id.tvTitle. getResourceName then turns that id into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
