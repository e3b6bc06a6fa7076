package app.databinding;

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
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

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
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout footer;

  /**
   * Holds a RelativeSimpleBinding object, not a View, so its widgets are reached through that
   * object's own fields.
   */
  @NonNull
  public final RelativeSimpleBinding toolbar;

  /**
   * Seven CheckBox parameters sit side by side. Swapping two still compiles and silently binds
   * optionN to another box, so keep the declared order.
   */
  public SettingsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView title, @NonNull CheckBox option1,
      @NonNull CheckBox option2, @NonNull CheckBox option3, @NonNull CheckBox option4,
      @NonNull CheckBox option5, @NonNull CheckBox option6, @NonNull CheckBox option7,
      @NonNull EditText input, @NonNull ImageView icon, @NonNull RelativeLayout footer,
      @NonNull RelativeSimpleBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.input = input;
    this.icon = icon;
    this.footer = footer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
