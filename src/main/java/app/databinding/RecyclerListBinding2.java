/*
 * Binds layout recycler_list, a ConstraintLayout root with two RelativeLayout frames, a
 * ConstraintLayout content area, a text view, a RecyclerView, and a shimmer view wrapped in
 * ShimmerFrameContainerBinding. inflate creates the tree detached and hands it to bind. bind
 * checks the six ids in order and throws a NullPointerException naming the first one it cannot
 * find. Only when all six are present does it wrap the shimmer view and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout recycler_list: the recent / saved TVs list, with the text shown while it is empty,
 * and below it the native ad frame (header) with its shimmer (emptyState) and ad slot (footer).
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final ShimmerFrameContainerBinding emptyState;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull RelativeLayout footer,
      @NonNull ShimmerFrameContainerBinding emptyState, @NonNull ConstraintLayout content,
      @NonNull TextView noTv, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.footer = footer;
    this.emptyState = emptyState;
    this.content = content;
    this.noTv = noTv;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot itself.
    return bind(inflater.inflate(R.layout.recycler_list, null, false));
  }

  /**
   * Works on any view whose root is a ConstraintLayout and whose subtree holds these six ids. It
   * either returns a full binding or throws.
   */
  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it names the missing view.
    int id;
    // A break skips the return at the end of this block and falls through to the throw after it.
    missingId: {
      id = R.id.recent_header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.recent_footer;
      RelativeLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.recent_empty_state;
      // Kept as a plain View because it is wrapped only once all six lookups have passed.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.recent_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.recent_no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }
      id = R.id.recent_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // ShimmerFrameContainerBinding.bind runs here, after every check. A missing recent_content,
      // recent_no_tv or recent_list is therefore reported without the shimmer view ever being
      // wrapped. The cast requires a ConstraintLayout root.
      return new RecyclerListBinding2((ConstraintLayout) rootView, header, footer,
          ShimmerFrameContainerBinding.bind(emptyState), content, noTv, list);
    }
    // Example: if only recent_no_tv is missing, the first four lookups succeed and id is
    // R.id.recent_no_tv at the break. Its full resource name then appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
