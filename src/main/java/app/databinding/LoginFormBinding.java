package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and form are both ConstraintLayout, and container and footer are both RelativeLayout.
 * b() returns rootView, never form.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout form;

  @NonNull
  public final EditText username;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout footer;

  /**
   * actions is a RelativeContainerBinding object rather than a View.
   */
  @NonNull
  public final RelativeContainerBinding actions;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  /**
   * username and password are adjacent EditText parameters, and message and status are adjacent
   * TextViews. A swapped call compiles and binds the wrong field.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull ConstraintLayout form,
      @NonNull EditText username, @NonNull EditText password, @NonNull ImageView logo,
      @NonNull ImageView avatar, @NonNull RelativeLayout footer,
      @NonNull RelativeContainerBinding actions, @NonNull TextView message,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.container = container;
    this.form = form;
    this.username = username;
    this.password = password;
    this.logo = logo;
    this.avatar = avatar;
    this.footer = footer;
    this.actions = actions;
    this.message = message;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
