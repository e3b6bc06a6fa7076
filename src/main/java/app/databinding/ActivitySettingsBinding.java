/*
 * Binds the settings layout: inflate builds the view tree, and bind looks up each settings row and
 * control by id and hands them to the constructor in parameter order. The shimmer placeholder is
 * wrapped in its own nested binding rather than stored as a bare view. The resulting object gives
 * the settings screen typed fields for its back button, banner, switch, rows and version text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The settings screen: back, banner with its shimmer, dark mode, language, premium, privacy, rate, feedback, share, developer page, promoted apps and the version text.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * A nested binding made by ShimmerPlaceholderBinding.bind over the view with id shimmerLayout.
   */
  @NonNull
  public final ShimmerPlaceholderBinding shimmerLayout;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final LinearLayout mediaOptionsLayout;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final LinearLayout premiumLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout privacySettingsLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout castingLayout;

  @NonNull
  public final LinearLayout translatorAppLayout;

  @NonNull
  public final LinearLayout screenMirrorAppLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Stores each argument as given; the constructor is public, so a caller that already holds the
   * views can build the binding without bind.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull FrameLayout bannerView, @NonNull ShimmerPlaceholderBinding shimmerLayout, @NonNull SwitchCompat darkModeSwitch, @NonNull LinearLayout mediaOptionsLayout, @NonNull ImageView languageFlag, @NonNull TextView languageText, @NonNull LinearLayout premiumLayout, @NonNull LinearLayout privacyLayout, @NonNull LinearLayout privacySettingsLayout, @NonNull LinearLayout dialogLayout, @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout shareLayout, @NonNull LinearLayout castingLayout, @NonNull LinearLayout translatorAppLayout, @NonNull LinearLayout screenMirrorAppLayout, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bannerView = bannerView;
    this.shimmerLayout = shimmerLayout;
    this.darkModeSwitch = darkModeSwitch;
    this.mediaOptionsLayout = mediaOptionsLayout;
    this.languageFlag = languageFlag;
    this.languageText = languageText;
    this.premiumLayout = premiumLayout;
    this.privacyLayout = privacyLayout;
    this.privacySettingsLayout = privacySettingsLayout;
    this.dialogLayout = dialogLayout;
    this.feedbackLayout = feedbackLayout;
    this.shareLayout = shareLayout;
    this.castingLayout = castingLayout;
    this.translatorAppLayout = translatorAppLayout;
    this.screenMirrorAppLayout = screenMirrorAppLayout;
    this.versionText = versionText;
  }

  /**
   * Returns the same ConstraintLayout passed in, typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds to parent separately, so bind runs on the same root
    // either way; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Arguments must follow the constructor's parameter order exactly. Ten of them are
    // LinearLayout, so swapping two rows, such as feedbackLayout and shareLayout, compiles but
    // puts each view in the other's field. The root is cast to ConstraintLayout, which throws
    // ClassCastException for any other root type.
    return new ActivitySettingsBinding((ConstraintLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.backButton),
        ViewBindings.findChildViewById(rootView, R.id.bannerView),
        ShimmerPlaceholderBinding.bind(ViewBindings.findChildViewById(rootView, R.id.shimmerLayout)),
        ViewBindings.findChildViewById(rootView, R.id.darkModeSwitch),
        ViewBindings.findChildViewById(rootView, R.id.mediaOptionsLayout),
        ViewBindings.findChildViewById(rootView, R.id.languageFlag),
        ViewBindings.findChildViewById(rootView, R.id.languageText),
        ViewBindings.findChildViewById(rootView, R.id.premiumLayout),
        ViewBindings.findChildViewById(rootView, R.id.privacyLayout),
        ViewBindings.findChildViewById(rootView, R.id.privacySettingsLayout),
        ViewBindings.findChildViewById(rootView, R.id.dialogLayout),
        ViewBindings.findChildViewById(rootView, R.id.feedbackLayout),
        ViewBindings.findChildViewById(rootView, R.id.shareLayout),
        ViewBindings.findChildViewById(rootView, R.id.castingLayout),
        ViewBindings.findChildViewById(rootView, R.id.translatorAppLayout),
        ViewBindings.findChildViewById(rootView, R.id.screenMirrorAppLayout),
        ViewBindings.findChildViewById(rootView, R.id.versionText));
  }
}
