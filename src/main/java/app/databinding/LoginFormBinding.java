/*
 * Binds layout login_form, whose root is a ConstraintLayout, to ten child references. These
 * include two EditText fields, two images, two text views, and an actions view wrapped in a
 * RelativeContainerBinding. The inflate overloads create the tree and pass it to bind, which finds
 * each child by id in the constructor's parameter order and builds the binding in a single
 * expression.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * rootView and form are both ConstraintLayout, and adFrame and nativeLayout are both RelativeLayout.
 * b() returns rootView, never form.
 */
public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adFrame;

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
  public final RelativeLayout nativeLayout;

  @NonNull
  public final RelativeContainerBinding actions;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView status;

  /**
   * username and password are both EditText and adjacent, as are logo and avatar, and message and
   * status. Only the parameter position decides which field each view lands in.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adFrame, @NonNull ConstraintLayout form,
      @NonNull EditText username, @NonNull EditText password, @NonNull ImageView logo,
      @NonNull ImageView avatar, @NonNull RelativeLayout nativeLayout,
      @NonNull RelativeContainerBinding actions, @NonNull TextView message,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.form = form;
    this.username = username;
    this.password = password;
    this.logo = logo;
    this.avatar = avatar;
    this.nativeLayout = nativeLayout;
    this.actions = actions;
    this.message = message;
    this.status = status;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attachment, so the caller adds getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps LayoutInflater from attaching. The explicit addView below attaches
    // the root instead, when requested.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // The cast needs the root to be a ConstraintLayout. Each generic lookup is cast to its
    // parameter's type, so a view of another class under one of these ids throws
    // ClassCastException. The actions field receives the RelativeContainerBinding built from the
    // found view, not the view itself.
    return new LoginFormBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.adFrame),
        ViewBindings.findChildViewById(rootView, R.id.form),
        ViewBindings.findChildViewById(rootView, R.id.username),
        ViewBindings.findChildViewById(rootView, R.id.password),
        ViewBindings.findChildViewById(rootView, R.id.logo),
        ViewBindings.findChildViewById(rootView, R.id.avatar),
        ViewBindings.findChildViewById(rootView, R.id.nativeLayout),
        RelativeContainerBinding.bind(ViewBindings.findChildViewById(rootView, R.id.actions)),
        ViewBindings.findChildViewById(rootView, R.id.message),
        ViewBindings.findChildViewById(rootView, R.id.status));
  }
}
