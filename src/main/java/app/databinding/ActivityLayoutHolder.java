/*
 * Binds the Fire TV remote layout: inflate or bind looks up each child view by id once, and the
 * fields then hold those views for the activity's handlers. Four extra fields are second names for
 * views already bound, so code reading either name touches one view object. Construction throws as
 * soon as one required id is missing, so a layout edit that drops or renames an id fails at bind
 * time rather than on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/** View binding of layout fire_remote, the Fire TV remote (FireRemoteActivity gets it injected). */
public final class ActivityLayoutHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView lblHelp;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView castIcon;

  @NonNull
  public final TextView deviceLable;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar connectProgress;

  @NonNull
  public final TextView noConnectedTv;

  @NonNull
  public final ConstraintLayout clConnectionLost;

  @NonNull
  public final ConstraintLayout clRemote;

  @NonNull
  public final TextView upKeyTxt;

  @NonNull
  public final TextView leftKeyTxt;

  @NonNull
  public final TextView okButtonFire;

  @NonNull
  public final TextView rightKeyTxt;

  @NonNull
  public final TextView downKeyTxt;

  @NonNull
  public final TextView backButtonFire;

  @NonNull
  public final TextView homeButtonFire;

  @NonNull
  public final TextView rootButtonFire;

  @NonNull
  public final TextView rewindBtnTv;

  @NonNull
  public final TextView playButtonFire;

  @NonNull
  public final TextView rewindButtonFire;

  @NonNull
  public final TextView nextButtonFire;

  @NonNull
  public final TextView topBtnTv;

  @NonNull
  public final TextView fastBtnTv;

  @NonNull
  public final TextView volumeUp;

  @NonNull
  public final TextView leftBtnTv;

  @NonNull
  public final TextView powerButton;

  @NonNull
  public final LinearLayout keyboard;

  @NonNull
  public final EditText etKeyboard;

  @NonNull
  public final TextView enterBtn;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ShimmerPlaceholderBinding shimmerLayout;

  /** The pooled keyboard and speech listeners read etKeyboard under this name. */
  @NonNull
  public final EditText editText;

  /** The keyboard panel, read by KeyboardVisibilityListener under this name. */
  @NonNull
  public final LinearLayout keyboardLayout;

  /** The device label, reset under this name when a disconnect completes (ActivityInitAction 0). */
  @NonNull
  public final TextView tvStatus;

  /** The cast icon, which also shows the connection state. */
  @NonNull
  public final ImageView ivConnectionState;

  /**
   * The constructor is private, so callers go through inflate or bind. Each lookup goes through
   * required in field order, so the first absent id is the one named in the exception.
   */
  private ActivityLayoutHolder(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.titleLabel = required(rootView, R.id.titleLabel);
    this.lblHelp = required(rootView, R.id.lblHelp);
    this.menu = required(rootView, R.id.menu);
    this.castIcon = required(rootView, R.id.castIcon);
    this.deviceLable = required(rootView, R.id.deviceLable);
    this.main = required(rootView, R.id.main);
    this.connectProgress = required(rootView, R.id.connectProgress);
    this.noConnectedTv = required(rootView, R.id.noConnectedTv);
    this.clConnectionLost = required(rootView, R.id.clConnectionLost);
    this.clRemote = required(rootView, R.id.clRemote);
    this.upKeyTxt = required(rootView, R.id.upKeyTxt);
    this.leftKeyTxt = required(rootView, R.id.leftKeyTxt);
    this.okButtonFire = required(rootView, R.id.okButtonFire);
    this.rightKeyTxt = required(rootView, R.id.rightKeyTxt);
    this.downKeyTxt = required(rootView, R.id.downKeyTxt);
    this.backButtonFire = required(rootView, R.id.backButtonFire);
    this.homeButtonFire = required(rootView, R.id.homeButtonFire);
    this.rootButtonFire = required(rootView, R.id.rootButtonFire);
    this.rewindBtnTv = required(rootView, R.id.rewindBtnTv);
    this.playButtonFire = required(rootView, R.id.playButtonFire);
    this.rewindButtonFire = required(rootView, R.id.rewindButtonFire);
    this.nextButtonFire = required(rootView, R.id.nextButtonFire);
    this.topBtnTv = required(rootView, R.id.topBtnTv);
    this.fastBtnTv = required(rootView, R.id.fastBtnTv);
    this.volumeUp = required(rootView, R.id.volumeUp);
    this.leftBtnTv = required(rootView, R.id.leftBtnTv);
    this.powerButton = required(rootView, R.id.powerButton);
    this.keyboard = required(rootView, R.id.keyboard);
    this.etKeyboard = required(rootView, R.id.etKeyboard);
    this.enterBtn = required(rootView, R.id.enterBtn);
    this.adFrame = required(rootView, R.id.adFrame);
    this.bannerView = required(rootView, R.id.bannerView);
    // shimmerLayout is a nested binding built over the view found under R.id.shimmerLayout, not
    // that view itself.
    this.shimmerLayout = new ShimmerPlaceholderBinding(required(rootView, R.id.shimmerLayout));
    // These alias assignments have to stay after the lines that set etKeyboard, keyboard,
    // deviceLable and castIcon, because Java rejects reading a blank final field by simple name
    // before it is assigned.
    this.editText = etKeyboard;
    this.keyboardLayout = keyboard;
    this.tvStatus = deviceLable;
    this.ivConnectionState = castIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityLayoutHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * passing parent to inflate still lets the root's layout parameters be built for that parent.
   * With attachToParent true, parent must not be null.
   */
  @NonNull
  public static ActivityLayoutHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fire_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast throws ClassCastException; its children are
   * looked up in the constructor.
   */
  @NonNull
  public static ActivityLayoutHolder bind(@NonNull View rootView) {
    return new ActivityLayoutHolder((ConstraintLayout) rootView);
  }

  /**
   * The return type is inferred at each call site and the cast is unchecked, so a view whose class
   * does not match its field fails with ClassCastException at the assignment. A missing id throws
   * NullPointerException carrying the id's full resource name, for example one ending in id/menu
   * when the menu view is absent.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
