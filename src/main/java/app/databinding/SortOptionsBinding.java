/*
 * Holds the views of the sort_options layout, all handed in already found through the public
 * constructor; the class does no lookups and has no inflate or bind. Besides the named fields, the
 * constructor fills indicator and label fields that alias some of those same views, so each row
 * can be reached either by its sort name or by a number.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout sort_options: the sort sheet of CastMediaActivity. indicatorN/labelN are the row and text of the order with ordinal N (SortingType), as CastMediaActivity.highlightMediaTab reads them. */
public final class SortOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ConstraintLayout sortByName;

  @NonNull
  public final ConstraintLayout sortByDateReverse;

  @NonNull
  public final ConstraintLayout sortByDate;

  @NonNull
  public final ConstraintLayout sortByNameReverse;

  @NonNull
  public final ConstraintLayout clSortRoot;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  @NonNull
  public final TextView fourthOptionText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout indicator0;

  @NonNull
  public final ConstraintLayout indicator1;

  @NonNull
  public final ConstraintLayout indicator3;

  @NonNull
  public final ConstraintLayout indicator4;

  @NonNull
  public final TextView label0;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * Every argument is stored as given. The caller must keep this parameter order, since rows of
   * the same ConstraintLayout type, or texts of the same TextView type, still compile when
   * swapped.
   */
  public SortOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apply,
      @NonNull ConstraintLayout sortByName,
      @NonNull ConstraintLayout sortByDateReverse,
      @NonNull ConstraintLayout sortByDate,
      @NonNull ConstraintLayout sortByNameReverse,
      @NonNull ConstraintLayout clSortRoot,
      @NonNull TextView firstOptionText,
      @NonNull TextView secondOptionText,
      @NonNull TextView thirdOptionText,
      @NonNull TextView fourthOptionText,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.apply = apply;
    this.sortByName = sortByName;
    this.sortByDateReverse = sortByDateReverse;
    this.sortByDate = sortByDate;
    this.sortByNameReverse = sortByNameReverse;
    this.clSortRoot = clSortRoot;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.fourthOptionText = fourthOptionText;
    this.separatorView = separatorView;
    // These are aliases, not copies: indicator0 is the sortByDate row, indicator1
    // sortByDateReverse, indicator3 sortByNameReverse and indicator4 sortByName. Styling
    // indicator4 therefore changes the sort-by-name row itself.
    this.indicator0 = sortByDate;
    this.indicator1 = sortByDateReverse;
    this.indicator3 = sortByNameReverse;
    this.indicator4 = sortByName;
    // The labels follow the order of the option texts rather than the row names: label0, label1,
    // label3 and label4 are the first, second, third and fourth texts, so label3 is
    // thirdOptionText.
    this.label0 = firstOptionText;
    this.label1 = secondOptionText;
    this.label3 = thirdOptionText;
    this.label4 = fourthOptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
