/*
 * Inflates or wraps the cast_media layout and resolves all nineteen child views up front in the
 * constructor, so a layout missing any of them fails at bind time rather than later in a handler.
 * inflate always inflates detached, adds the root itself when asked, and then calls bind. bind
 * casts the root to ConstraintLayout and runs the lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout cast_media: the media list screen (CastMediaActivity) and its search, options and empty views. */
public final class CastMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCastState;

  @NonNull
  public final ImageView ivMediaOptions;

  @NonNull
  public final ImageView ivLayoutToggle;

  @NonNull
  public final ImageView ivMultiMode;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ConstraintLayout clMenuMediaOptions;

  @NonNull
  public final TextView tvSortBy;

  @NonNull
  public final ConstraintLayout clSizeEtc;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final FrameLayout adFrame;

  /**
   * Public, so code may build a binding from any ConstraintLayout. Each required call throws
   * NullPointerException on the first id not found, and the assignments run in declaration order,
   * so a layout lacking both et_search and rv_media reports et_search.
   */
  public CastMediaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivBack = required(rootView, R.id.iv_back);
    this.ivCastState = required(rootView, R.id.iv_cast_state);
    this.ivMediaOptions = required(rootView, R.id.iv_media_options);
    this.ivLayoutToggle = required(rootView, R.id.iv_layout_toggle);
    this.ivMultiMode = required(rootView, R.id.iv_multi_mode);
    this.ivSearch = required(rootView, R.id.iv_search);
    this.clTitle = required(rootView, R.id.cl_title);
    this.clSearch = required(rootView, R.id.cl_search);
    this.etSearch = required(rootView, R.id.et_search);
    this.ivClearSearch = required(rootView, R.id.iv_clear_search);
    this.clMenuMediaOptions = required(rootView, R.id.cl_menu_media_options);
    this.tvSortBy = required(rootView, R.id.tv_sort_by);
    this.clSizeEtc = required(rootView, R.id.cl_size_etc);
    this.tvCount = required(rootView, R.id.tv_count);
    this.rvMedia = required(rootView, R.id.rv_media);
    this.pbLoading = required(rootView, R.id.pb_loading);
    this.clNoData = required(rootView, R.id.cl_no_data);
    this.tvFolderName = required(rootView, R.id.tv_folder_name);
    this.adFrame = required(rootView, R.id.ad_frame);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CastMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent the root gets no parent layout params and is not
    // attached, so the caller must place it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CastMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so attaching is done below by addView. When a parent is
    // given, it still supplies the root's LayoutParams during inflation.
    View root = inflater.inflate(R.layout.cast_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CastMediaBinding bind(@NonNull View rootView) {
    return new CastMediaBinding((ConstraintLayout) rootView);
  }

  /**
   * Searches the descendants of rootView by id. The generic return lets each field assignment pick
   * its own view type, and the message uses the resource's full name in the form package:id/name,
   * for example ending in id/tv_count.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
