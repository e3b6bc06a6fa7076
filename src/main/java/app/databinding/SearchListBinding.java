/*
 * Binds layout search_list, a ConstraintLayout root with a text input, a divider, a RecyclerView
 * and a button. inflate creates the tree with no parent and passes it to bind. bind looks up four
 * ids in order and throws a NullPointerException naming the first absent one; otherwise it builds
 * the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout search_list: the save-a-remote screen (name and room).
 */
public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText input;

  /**
   * Typed as plain View, so any view class under the save_remote_divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Filled from the RecyclerView with id save_remote_categories.
   */
  @NonNull
  public final RecyclerView list;

  /**
   * Filled from the button with id save_remote_save.
   */
  @NonNull
  public final AppCompatButton sendButton;

  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText input, @NonNull View divider, @NonNull RecyclerView list, @NonNull AppCompatButton sendButton) {
    this.rootView = rootView;
    this.input = input;
    this.divider = divider;
    this.list = list;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and bind does all the lookups.
    return bind(inflater.inflate(R.layout.search_list, null, false));
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if save_remote_categories is missing, input and divider are found first, the break
    // leaves id equal to that id, and the throw after the block names it.
    missingId: {
      id = R.id.save_remote_name;
      AppCompatEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      id = R.id.save_remote_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.save_remote_categories;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.save_remote_save;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }
      // The cast requires a ConstraintLayout root, else ClassCastException.
      return new SearchListBinding((ConstraintLayout) rootView, input, divider, list, sendButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
