/*
 * Binds the tutorial_activity layout: a LinearLayout root holding a ViewPager2, a TabLayout of
 * dots, a SwitchCompat and three AppCompatButtons. inflate builds the tree with no parent and
 * passes it to bind. bind finds each required child by id and throws as soon as one is absent, so
 * any binding it returns holds all six views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout tutorial_activity: the connect tutorial (ShowNewTutorialActivity); pager is the same view as tutorialViewPager.
 */
public final class TutorialActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 tutorialViewPager;

  /** The same view as tutorialViewPager. */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout dotIndicatorLayout;

  @NonNull
  public final SwitchCompat showAlwaysSwitch;

  @NonNull
  public final AppCompatButton btnPrev;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnSkip;

  /**
   * This constructor is public, so views a caller already holds can be wrapped without going
   * through bind.
   */
  public TutorialActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 tutorialViewPager, @NonNull TabLayout dotIndicatorLayout, @NonNull SwitchCompat showAlwaysSwitch, @NonNull AppCompatButton btnPrev, @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnSkip) {
    this.rootView = rootView;
    this.tutorialViewPager = tutorialViewPager;
    this.pager = tutorialViewPager;
    this.dotIndicatorLayout = dotIndicatorLayout;
    this.showAlwaysSwitch = showAlwaysSwitch;
    this.btnPrev = btnPrev;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null root and attachToRoot false, the tree comes back unattached and without layout
    // params taken from a parent.
    return bind(inflater.inflate(R.layout.tutorial_activity, null, false));
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // id is set to each id before its lookup, so after a break it still names the view that was
    // not found.
    int id;
    // A null lookup breaks out of this labelled block, and the return inside it runs only when all
    // six views are found. For example, if tutorial_dots is absent, the block is left with id
    // equal to R.id.tutorial_dots. The method then throws a NullPointerException whose message
    // ends with that id's full resource name, and the later ids are never looked up.
    missingId: {
      id = R.id.tutorial_pager;
      ViewPager2 tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutorialViewPager == null) {
        break missingId;
      }
      id = R.id.tutorial_dots;
      TabLayout dotIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorLayout == null) {
        break missingId;
      }
      id = R.id.tutorial_show_always;
      SwitchCompat showAlwaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showAlwaysSwitch == null) {
        break missingId;
      }
      id = R.id.tutorial_prev;
      AppCompatButton btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }
      id = R.id.tutorial_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.tutorial_skip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TutorialActivityBinding((LinearLayout) rootView, tutorialViewPager, dotIndicatorLayout, showAlwaysSwitch, btnPrev, btnNext, btnSkip);
    }
    // getResourceName turns the numeric id into its full name for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
