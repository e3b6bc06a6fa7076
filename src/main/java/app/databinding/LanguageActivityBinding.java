/*
 * Holds the seven child views of the language_activity layout under its ConstraintLayout root.
 * inflate is the only factory: it inflates with no parent, then looks up each view in turn inside
 * one labelled block. The first missing id breaks out and is reported in a NullPointerException;
 * otherwise the constructor receives all seven views. The root is not attached anywhere, so the
 * caller must set it as content itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/** The language screen (LanguageActivityNew): search box, list, Continue, Back and the ad frame. */
public final class LanguageActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * adLayout and nativeAdLayout are two distinct FrameLayouts, each with its own id.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final FrameLayout nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An EditText, so its text can be read and watched for changes.
   */
  @NonNull
  public final EditText searchText;

  /**
   * Public, and unlike inflate it does no null checks.
   */
  public LanguageActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView backButton, @NonNull ImageView clearButton,
      @NonNull TextView continueButton, @NonNull FrameLayout nativeAdLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no container to build
    // parameters for, so they are not applied here.
    View rootView = inflater.inflate(R.layout.language_activity, null, false);
    int id;
    // The label lets any failed lookup jump straight to the error path while id still holds the
    // failing id.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root must be a ConstraintLayout
      // for the cast.
      return new LanguageActivityBinding((ConstraintLayout) rootView, adLayout, backButton,
          clearButton, continueButton, nativeAdLayout, recyclerView, searchText);
    }
    // id is the last value assigned before the break. For example, if adLayout and backButton were
    // found but clearButton was not, it is R.id.clearButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
