package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

/**
 * The root here is a RelativeLayout, not a ConstraintLayout. rootView keeps that type, while b()
 * returns the same object as a plain View.
 */
public final class CalculatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton button1;

  @NonNull
  public final AppCompatButton button2;

  @NonNull
  public final AppCompatButton button3;

  @NonNull
  public final AppCompatButton button4;

  @NonNull
  public final AppCompatButton button5;

  @NonNull
  public final AppCompatButton button6;

  @NonNull
  public final AppCompatButton button7;

  @NonNull
  public final AppCompatButton button8;

  @NonNull
  public final AppCompatButton button9;

  @NonNull
  public final AppCompatButton button10;

  @NonNull
  public final AppCompatButton button11;

  @NonNull
  public final AppCompatButton button12;

  @NonNull
  public final AppCompatButton button13;

  @NonNull
  public final AppCompatButton button14;

  @NonNull
  public final AppCompatButton button15;

  @NonNull
  public final AppCompatButton button16;

  @NonNull
  public final AppCompatButton button17;

  @NonNull
  public final AppCompatButton button18;

  @NonNull
  public final AppCompatButton button19;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatButton button20;

  @NonNull
  public final ImageView screen;

  @NonNull
  public final AppCompatButton button21;

  /**
   * backButton, deleteButton, shareButton and moreButton are all AppCompatImageButton, and row and
   * rowBottom sit between them in the constructor list.
   */
  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final LinearLayout rowBottom;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageButton moreButton;

  /**
   * display is a plain TextView and screen a plain ImageView, not AppCompat types like the
   * buttons.
   */
  @NonNull
  public final TextView display;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Twenty-three AppCompatButton parameters (button1 to button21, okButton, cancelButton) share
   * one type, so any misordered argument still compiles and binds the wrong button. The order is
   * not purely numeric: frame comes between button19 and button20, and screen comes between
   * button20 and button21.
   */
  public CalculatorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton button1,
      @NonNull AppCompatButton button2, @NonNull AppCompatButton button3,
      @NonNull AppCompatButton button4, @NonNull AppCompatButton button5,
      @NonNull AppCompatButton button6, @NonNull AppCompatButton button7,
      @NonNull AppCompatButton button8, @NonNull AppCompatButton button9,
      @NonNull AppCompatButton button10, @NonNull AppCompatButton button11,
      @NonNull AppCompatButton button12, @NonNull AppCompatButton button13,
      @NonNull AppCompatButton button14, @NonNull AppCompatButton button15,
      @NonNull AppCompatButton button16, @NonNull AppCompatButton button17,
      @NonNull AppCompatButton button18, @NonNull AppCompatButton button19,
      @NonNull FrameLayout frame, @NonNull AppCompatButton button20, @NonNull ImageView screen,
      @NonNull AppCompatButton button21, @NonNull AppCompatImageButton backButton,
      @NonNull LinearLayout row, @NonNull LinearLayout rowBottom,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatImageButton shareButton,
      @NonNull AppCompatImageButton moreButton, @NonNull TextView display,
      @NonNull ViewFlipper flipper, @NonNull AppCompatImageView logo,
      @NonNull AppCompatButton okButton, @NonNull AppCompatButton cancelButton) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.button12 = button12;
    this.button13 = button13;
    this.button14 = button14;
    this.button15 = button15;
    this.button16 = button16;
    this.button17 = button17;
    this.button18 = button18;
    this.button19 = button19;
    this.frame = frame;
    this.button20 = button20;
    this.screen = screen;
    this.button21 = button21;
    this.backButton = backButton;
    this.row = row;
    this.rowBottom = rowBottom;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.moreButton = moreButton;
    this.display = display;
    this.flipper = flipper;
    this.logo = logo;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
