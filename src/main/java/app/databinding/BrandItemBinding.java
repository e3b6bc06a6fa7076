/*
 * Binds an inflated brand_item row by finding its six child views under the root, which must be a
 * LinearLayout, and handing them to the constructor. The binding keeps both the heading views and
 * the brand-row views, so the caller decides which to show for each row. bind checks each lookup,
 * while the public constructor takes the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout brand_item: one row of the brand list, either a letter heading (brandHeading,
 * with its text) or a brand (brandRow, whose click area holds the initial and the name).
 */
public final class BrandItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandRow;

  @NonNull
  public final LinearLayout brandHeading;

  @NonNull
  public final LinearLayout brandRowClick;

  @NonNull
  public final TextView brandLetter;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandHeadingText;

  public BrandItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brandRow,
      @NonNull LinearLayout brandHeading, @NonNull LinearLayout brandRowClick, @NonNull TextView brandLetter, @NonNull TextView brandName,
      @NonNull TextView brandHeadingText) {
    this.rootView = rootView;
    this.brandRow = brandRow;
    this.brandHeading = brandHeading;
    this.brandRowClick = brandRowClick;
    this.brandLetter = brandLetter;
    this.brandName = brandName;
    this.brandHeadingText = brandHeadingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandItemBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so when a lookup fails the break
    // leaves it naming that view for the error message.
    int id;
    // Labeled block: any missing view breaks out to the throw below, and only a complete set
    // reaches the return. Lookups run in field order, so the first absent id is the one reported;
    // a layout lacking brand_letter reports brand_letter even if brand_name is also absent.
    missingId: {
      id = R.id.brand_row;
      LinearLayout brandRow = ViewBindings.findChildViewById(rootView, id);
      if (brandRow == null) {
        break missingId;
      }
      id = R.id.brand_heading;
      LinearLayout brandHeading = ViewBindings.findChildViewById(rootView, id);
      if (brandHeading == null) {
        break missingId;
      }
      id = R.id.brand_row_click;
      LinearLayout brandRowClick = ViewBindings.findChildViewById(rootView, id);
      if (brandRowClick == null) {
        break missingId;
      }
      id = R.id.brand_letter;
      TextView brandLetter = ViewBindings.findChildViewById(rootView, id);
      if (brandLetter == null) {
        break missingId;
      }
      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }
      id = R.id.brand_heading_text;
      TextView brandHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (brandHeadingText == null) {
        break missingId;
      }
      return new BrandItemBinding((LinearLayout) rootView, brandRow, brandHeading, brandRowClick, brandLetter, brandName, brandHeadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
