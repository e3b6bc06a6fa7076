/*
 * Holds typed references to the views of layout activity_ir_remote, a screen whose root is a
 * RelativeLayout. The static inflate builds the tree with no parent and looks up thirty-four child
 * views by id in a fixed order. It stops at the first id it cannot find and throws a
 * NullPointerException that names that resource. When every lookup succeeds, the views go into the
 * constructor, which stores them in final fields, and getRoot hands the root back to the caller.
 */
package app.databinding;

import com.renbeto.universal.tv.remote.all.R;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

/**
 * Field names do not follow the view ids, so check the id used in inflate before relying on a
 * field. For example, screen holds the view with id ir_close, and cancelButton holds the one with
 * id ir_stop.
 */
public final class CalculatorBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to RelativeLayout in inflate and returned by getRoot; every
   * other field is a view found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * button1 holds ir_power, and the numbered buttons follow inflate's lookup order through
   * button19 at ir_settings. button20 holds ir_rewind and button21 holds ir_forward, which are
   * looked up later, between other views.
   */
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

  /**
   * Typed ImageView and filled from the view with id ir_close.
   */
  @NonNull
  public final ImageView screen;

  @NonNull
  public final AppCompatButton button21;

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

  @NonNull
  public final TextView display;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Filled from the AppCompatButton with id ir_ok.
   */
  @NonNull
  public final AppCompatButton okButton;

  /**
   * Filled from the AppCompatButton with id ir_stop, the last view inflate looks up.
   */
  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * Takes the views in exactly the order the fields are declared. Twenty-three parameters are
   * AppCompatButton, so swapping two of them compiles and silently binds the wrong button. In this
   * file only inflate calls it, after each view has been found non-null.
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
    // Plain assignments with no checks. The @NonNull annotations only document the contract and
    // are not enforced at run time, so a null argument would be stored as given.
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

  /**
   * Returns the same RelativeLayout on every call, typed as View as the ViewBinding interface
   * requires; use rootView directly when the concrete type is needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Needs only a LayoutInflater. The tree is created detached, so the caller must attach getRoot
   * itself. The method either returns a binding whose lookups all succeeded or throws; it never
   * returns one with a missing view.
   */
  @NonNull
  public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // own layout_ attributes are not applied by this call.
    View rootView = inflater.inflate(R.layout.activity_ir_remote, null, false);
    // Declared outside the labeled block so that its last value survives a break. Each lookup
    // below assigns it first, so after a break it holds the id that was not found.
    int id;
    // The labeled block is an early-exit device. Any break jumps past the final return straight to
    // the throw below, and the block can never end normally because its last statement returns.
    missingId: {
      id = R.id.ir_power;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id. Its generic result is cast to AppCompatButton at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      AppCompatButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        // Stops at the first missing view: the later lookups are skipped, and views already found
        // are discarded with the block's locals.
        break missingId;
      }
      id = R.id.ir_input;
      AppCompatButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      id = R.id.ir_mute;
      AppCompatButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        // Example: if ir_power and ir_input exist but ir_mute does not, the break happens here
        // with id equal to R.id.ir_mute, and the exception message names that resource.
        break missingId;
      }
      id = R.id.ir_vol_up;
      AppCompatButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }
      id = R.id.ir_vol_down;
      AppCompatButton button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }
      id = R.id.ir_ch_up;
      AppCompatButton button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }
      id = R.id.ir_ch_down;
      AppCompatButton button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }
      id = R.id.ir_up;
      AppCompatButton button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }
      id = R.id.ir_down;
      AppCompatButton button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }
      id = R.id.ir_left;
      AppCompatButton button10 = ViewBindings.findChildViewById(rootView, id);
      if (button10 == null) {
        break missingId;
      }
      id = R.id.ir_right;
      AppCompatButton button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }
      id = R.id.ir_menu;
      AppCompatButton button12 = ViewBindings.findChildViewById(rootView, id);
      if (button12 == null) {
        break missingId;
      }
      id = R.id.ir_home;
      AppCompatButton button13 = ViewBindings.findChildViewById(rootView, id);
      if (button13 == null) {
        break missingId;
      }
      id = R.id.ir_exit;
      AppCompatButton button14 = ViewBindings.findChildViewById(rootView, id);
      if (button14 == null) {
        break missingId;
      }
      id = R.id.ir_info;
      AppCompatButton button15 = ViewBindings.findChildViewById(rootView, id);
      if (button15 == null) {
        break missingId;
      }
      id = R.id.ir_guide;
      AppCompatButton button16 = ViewBindings.findChildViewById(rootView, id);
      if (button16 == null) {
        break missingId;
      }
      id = R.id.ir_play;
      AppCompatButton button17 = ViewBindings.findChildViewById(rootView, id);
      if (button17 == null) {
        break missingId;
      }
      id = R.id.ir_pause;
      AppCompatButton button18 = ViewBindings.findChildViewById(rootView, id);
      if (button18 == null) {
        break missingId;
      }
      id = R.id.ir_settings;
      AppCompatButton button19 = ViewBindings.findChildViewById(rootView, id);
      if (button19 == null) {
        break missingId;
      }
      // The frame lookup sits between ir_settings and ir_rewind. The search order, and so which
      // missing id is reported when several are absent, follows this sequence rather than grouping
      // views by type.
      id = R.id.ir_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.ir_rewind;
      AppCompatButton button20 = ViewBindings.findChildViewById(rootView, id);
      if (button20 == null) {
        break missingId;
      }
      id = R.id.ir_close;
      ImageView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }
      id = R.id.ir_forward;
      AppCompatButton button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }
      id = R.id.ir_back;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.ir_row;
      LinearLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = R.id.ir_row_bottom;
      LinearLayout rowBottom = ViewBindings.findChildViewById(rootView, id);
      if (rowBottom == null) {
        break missingId;
      }
      id = R.id.ir_delete;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      id = R.id.ir_share;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }
      id = R.id.ir_more;
      AppCompatImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }
      id = R.id.ir_display;
      TextView display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }
      id = R.id.ir_flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }
      id = R.id.ir_logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.ir_ok;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      id = R.id.ir_stop;
      // Last check. Passing it means all thirty-four views were found.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // RelativeLayout, otherwise it throws ClassCastException. Arguments are positional and must
      // match the constructor order exactly.
      return new CalculatorBinding((RelativeLayout) rootView, button1, button2, button3, button4, button5, button6, button7, button8, button9, button10, button11, button12, button13, button14, button15, button16, button17, button18, button19, frame, button20, screen, button21, backButton, row, rowBottom, deleteButton, shareButton, moreButton, display, flipper, logo, okButton, cancelButton);
    }
    // Runs only after a break. Resources.getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
