package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider is typed as a plain View, so any view subclass can be passed for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final RecyclerView list;

  /**
   * Each argument is stored unchanged, and b() later returns the same rootView object.
   */
  public SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatButton sendButton, @NonNull AppCompatEditText input,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.divider = divider;
    this.sendButton = sendButton;
    this.input = input;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
