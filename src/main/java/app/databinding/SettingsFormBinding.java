/*
 * Binds layout settings_form, whose root is a ConstraintLayout, to thirteen children. They are two
 * RelativeLayout frames, a title, seven CheckBoxes, a feedback EditText, an image, and a toolbar
 * view wrapped in RelativeSimpleBinding. Both inflate overloads create the tree and hand it to
 * bind. bind looks up each id and passes the results by position to the constructor, which stores
 * them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adFrame;

  @NonNull
  public final TextView title;

  /**
   * option1 to option7 hold the CheckBoxes with ids option1 to option7, in that order; the number
   * in each field name matches its id.
   */
  @NonNull
  public final CheckBox option1;

  @NonNull
  public final CheckBox option2;

  @NonNull
  public final CheckBox option3;

  @NonNull
  public final CheckBox option4;

  @NonNull
  public final CheckBox option5;

  @NonNull
  public final CheckBox option6;

  @NonNull
  public final CheckBox option7;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout nativeLayout;

  /**
   * Built from the view with id toolbar through RelativeSimpleBinding.bind, so the field holds
   * that binding rather than the view.
   */
  @NonNull
  public final RelativeSimpleBinding toolbar;

  /**
   * Seven consecutive CheckBox parameters: moving one changes which box each option field refers
   * to, with no compile error.
   */
  public SettingsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adFrame, @NonNull TextView title, @NonNull CheckBox option1,
      @NonNull CheckBox option2, @NonNull CheckBox option3, @NonNull CheckBox option4,
      @NonNull CheckBox option5, @NonNull CheckBox option6, @NonNull CheckBox option7,
      @NonNull EditText etFeedback, @NonNull ImageView icon, @NonNull RelativeLayout nativeLayout,
      @NonNull RelativeSimpleBinding toolbar) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.title = title;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.etFeedback = etFeedback;
    this.icon = icon;
    this.nativeLayout = nativeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Arguments run in constructor order, and the cast needs a ConstraintLayout root. Each generic
    // lookup is cast to its parameter's type, so a view of another class under an id throws
    // ClassCastException.
    return new SettingsFormBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.adFrame),
        ViewBindings.findChildViewById(rootView, R.id.title),
        ViewBindings.findChildViewById(rootView, R.id.option1),
        ViewBindings.findChildViewById(rootView, R.id.option2),
        ViewBindings.findChildViewById(rootView, R.id.option3),
        ViewBindings.findChildViewById(rootView, R.id.option4),
        ViewBindings.findChildViewById(rootView, R.id.option5),
        ViewBindings.findChildViewById(rootView, R.id.option6),
        ViewBindings.findChildViewById(rootView, R.id.option7),
        ViewBindings.findChildViewById(rootView, R.id.etFeedback),
        ViewBindings.findChildViewById(rootView, R.id.icon),
        ViewBindings.findChildViewById(rootView, R.id.nativeLayout),
        RelativeSimpleBinding.bind(ViewBindings.findChildViewById(rootView, R.id.toolbar)));
  }
}
