/*
 * Holds a ConstraintLayout root and eight child views supplied by the caller, stored in final
 * fields. getRoot returns the root, and no inflation or lookup happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ToolbarPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView imageA;

  @NonNull
  public final AppCompatImageView imageB;

  @NonNull
  public final ConstraintLayout panelA;

  @NonNull
  public final ConstraintLayout panelB;

  @NonNull
  public final RelativeLayout footerA;

  @NonNull
  public final RelativeLayout footerB;

  /**
   * The children come in A/B pairs of the same type: two images, two panels and two footers, with
   * the footers also sharing RelativeLayout with header. Swapping a pair's arguments compiles but
   * binds each A field to the B view.
   */
  public ToolbarPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout header, @NonNull AppCompatButton actionButton,
      @NonNull AppCompatImageView imageA, @NonNull AppCompatImageView imageB,
      @NonNull ConstraintLayout panelA, @NonNull ConstraintLayout panelB,
      @NonNull RelativeLayout footerA, @NonNull RelativeLayout footerB) {
    this.rootView = rootView;
    this.header = header;
    this.actionButton = actionButton;
    this.imageA = imageA;
    this.imageB = imageB;
    this.panelA = panelA;
    this.panelB = panelB;
    this.footerA = footerA;
    this.footerB = footerB;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
