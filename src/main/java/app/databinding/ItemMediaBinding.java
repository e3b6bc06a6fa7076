/*
 * Groups the views of the item_media layout: three alternative containers (clListMedia,
 * clGridMedia and clGridAudioMedia) and the thumbnails, titles, durations and more-buttons they
 * use. There is no inflate or bind method, so the public constructor is the only way to get an
 * instance. The caller must find every view first; the binding makes no check and simply stores
 * what it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout item_media: one media row (CastMediaActivity's MediaAdapter), with a list, a grid and an audio grid form. */
public final class ItemMediaBinding implements ViewBinding {
  /**
   * Returned by getRoot, which types it as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGridAudioMedia;

  @NonNull
  public final ConstraintLayout clGridMedia;

  @NonNull
  public final ConstraintLayout clListMedia;

  /**
   * ivMoreGrid, ivMoreList and ivMore are separate views, so a click listener set on one does not
   * reach the others.
   */
  @NonNull
  public final AppCompatImageView ivMoreGrid;

  @NonNull
  public final AppCompatImageView ivMoreList;

  @NonNull
  public final ImageView ivGridPlayIcon;

  @NonNull
  public final ImageView ivGridImage;

  @NonNull
  public final ImageView ivThumbImageGrid;

  /**
   * The list thumbnail is a ShapeableImageView, unlike the grid images, so its corner shape can be
   * set from code.
   */
  @NonNull
  public final ShapeableImageView ivThumbImageList;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivListPlayIcon;

  @NonNull
  public final TextView tvTitleAudioGrid;

  @NonNull
  public final TextView tvDurationGrid;

  @NonNull
  public final TextView tvTitleList;

  @NonNull
  public final TextView tvDurationList;

  @NonNull
  public final TextView tvTitleNameList;

  /**
   * Arguments are stored in the order given. Many share a type, so swapping two of the same type,
   * such as tvTitleList and tvTitleNameList, compiles but binds the wrong views.
   */
  public ItemMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGridAudioMedia,
      @NonNull ConstraintLayout clGridMedia,
      @NonNull ConstraintLayout clListMedia,
      @NonNull AppCompatImageView ivMoreGrid,
      @NonNull AppCompatImageView ivMoreList,
      @NonNull ImageView ivGridPlayIcon,
      @NonNull ImageView ivGridImage,
      @NonNull ImageView ivThumbImageGrid,
      @NonNull ShapeableImageView ivThumbImageList,
      @NonNull AppCompatImageView ivMore,
      @NonNull ImageView ivListPlayIcon,
      @NonNull TextView tvTitleAudioGrid,
      @NonNull TextView tvDurationGrid,
      @NonNull TextView tvTitleList,
      @NonNull TextView tvDurationList,
      @NonNull TextView tvTitleNameList) {
    this.rootView = rootView;
    this.clGridAudioMedia = clGridAudioMedia;
    this.clGridMedia = clGridMedia;
    this.clListMedia = clListMedia;
    this.ivMoreGrid = ivMoreGrid;
    this.ivMoreList = ivMoreList;
    this.ivGridPlayIcon = ivGridPlayIcon;
    this.ivGridImage = ivGridImage;
    this.ivThumbImageGrid = ivThumbImageGrid;
    this.ivThumbImageList = ivThumbImageList;
    this.ivMore = ivMore;
    this.ivListPlayIcon = ivListPlayIcon;
    this.tvTitleAudioGrid = tvTitleAudioGrid;
    this.tvDurationGrid = tvDurationGrid;
    this.tvTitleList = tvTitleList;
    this.tvDurationList = tvDurationList;
    this.tvTitleNameList = tvTitleNameList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
