/*
 * Binds the view_connection layout, whose ConstraintLayout root holds four TextViews: a title, a
 * message and two that act as buttons. inflate creates the tree with no parent and hands it to
 * bind. bind finds each child by id in turn and throws if one is absent, so a binding it returns
 * holds all four views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout view_connection: asks the user to confirm the connection on the TV.
 */
public final class ViewConnectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnSetup;

  @NonNull
  public final TextView btnCancel;

  public ViewConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull TextView btnSetup, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnSetup = btnSetup;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_connection, null, false));
  }

  @NonNull
  public static ViewConnectionBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the labelled block is left early it names the view
    // that was not found.
    int id;
    // The lookups go title, message, setup, cancel, and the first null one ends the search. For
    // example, with connection_setup missing, the thrown message is "Missing required view with
    // ID: " followed by that id's full resource name, and connection_cancel is never looked up.
    missingId: {
      id = R.id.connection_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.connection_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.connection_setup;
      TextView btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }
      id = R.id.connection_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      return new ViewConnectionBinding((ConstraintLayout) rootView, tvTitle, tvMessage, btnSetup, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
