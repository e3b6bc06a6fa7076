/*
 * Binds the twelve required children of layout activity_brands to final fields, with the shimmer
 * child wrapped in a ShimmerFrameBinding rather than stored as found. inflate inflates with no
 * parent and passes the root to bind. bind finds each child in a fixed order, leaves the labelled
 * block at the first one missing, and then throws a NullPointerException carrying that child's
 * resource name. When all are found, it builds the wrapper and the binding in one constructor
 * call, casting the root to ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renbeto.universal.tv.remote.all.R;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnDontKnow;

  /**
   * Bound to the child with id cl_available_devices, which is a separate view from the root.
   */
  @NonNull
  public final ConstraintLayout clAvailableDevices;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final RelativeLayout innerLayout;

  /**
   * Holds a ShimmerFrameBinding made from the ShimmerFrameLayout with id lay1mainrow, not the
   * layout itself.
   */
  @NonNull
  public final ShimmerFrameBinding lay1mainrow;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * The RecyclerView with id second_list; listView holds the one with id list_view.
   */
  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView listView;

  /**
   * Arguments are stored in the order given. secondList and listView share a type, as do clAvailableDevices and the
   * root, so swapping them compiles and binds the wrong view.
   */
  public ProgressListBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull AppCompatButton btnDontKnow, @NonNull ConstraintLayout clAvailableDevices,
      @NonNull EditText etSearch, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView ivFeedback,
      @NonNull RelativeLayout innerLayout, @NonNull ShimmerFrameBinding lay1mainrow,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView secondList,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnDontKnow = btnDontKnow;
    this.clAvailableDevices = clAvailableDevices;
    this.etSearch = etSearch;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.ivFeedback = ivFeedback;
    this.innerLayout = innerLayout;
    this.lay1mainrow = lay1mainrow;
    this.progressBar = progressBar;
    this.secondList = secondList;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root stays detached until
    // the caller adds it.
    return bind(inflater.inflate(R.layout.activity_brands, null, false));
  }

  @NonNull
  public static ProgressListBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.action_bar;
      RelativeLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      id = R.id.btn_dont_know;
      AppCompatButton btnDontKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnDontKnow == null) {
        break missingId;
      }
      id = R.id.cl_available_devices;
      ConstraintLayout clAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableDevices == null) {
        break missingId;
      }
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }
      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = R.id.iv_feedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }
      id = R.id.inner_layout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }
      id = R.id.lay1mainrow;
      // Found as the raw ShimmerFrameLayout. Wrapping waits until every lookup has passed, so
      // nothing is built for a binding that then throws.
      ShimmerFrameLayout lay1mainrow = ViewBindings.findChildViewById(rootView, id);
      if (lay1mainrow == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }
      // Looked up last, so when both lists are absent the error names second_list.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // A root of another type throws ClassCastException here, only after all twelve children were
      // found.
      return new ProgressListBinding((ConstraintLayout) rootView, actionBar, btnDontKnow,
          clAvailableDevices, etSearch, iconOne, iconTwo, ivFeedback, innerLayout,
          new ShimmerFrameBinding(lay1mainrow), progressBar, secondList, listView);
    }
    // Only a break reaches here; a missing search field, for example, gives a message ending in
    // id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
