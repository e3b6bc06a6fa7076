/*
 * Inflates layout card_list and gathers its required child views into final fields, so callers
 * reach them without their own lookups. inflate looks up seventeen children by id in a fixed order
 * inside a labelled block. The first one not found breaks out with id still holding that
 * identifier, and the code after the block turns it into a resource name for a
 * NullPointerException. When every lookup succeeds, the constructor stores each view and then
 * copies four of them into second fields, so each of those pairs names one view. getRoot returns
 * the root ConstraintLayout, which the caller attaches to a hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout card_list: the list of TVs (or cast devices) found on the network, with its
 * top bar, the no-Wi-Fi / loading / not-found panels, the hotspot and Wi-Fi cards and the
 * "go to remote" bar. The TV list (BrandsActivityAB) and the casting device screen
 * (CastingDeviceActivity) both show it; where they name a view differently, both names are fields
 * holding the same view.
 */
public final class CardListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child with id tv_list_back; secondImage, thirdImage and fourthImage hold
   * tv_list_home, tv_list_help and tv_list_more.
   */
  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  /**
   * Holds the child with id tv_list_refresh; fifthImage refers to the same object, so a listener
   * or visibility set through either name applies to both.
   */
  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the child with id tv_list_no_wifi.
   */
  @NonNull
  public final ConstraintLayout clNoInternet;

  /**
   * Holds the child with id tv_list_devices.
   */
  @NonNull
  public final ConstraintLayout clAvailableDevices;

  /**
   * Holds the child with id tv_list_loading.
   */
  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Holds the child with id tv_list_not_found.
   */
  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Holds the child with id tv_list_go_to_remote.
   */
  @NonNull
  public final ConstraintLayout clGoToRemote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView cvHotspot;

  /**
   * Holds the child with id tv_list_wifi; the card with id tv_list_hotspot is cvHotspot.
   */
  @NonNull
  public final CardView secondCard;

  /**
   * Holds the child with id tv_list_ad.
   */
  @NonNull
  public final RelativeLayout adFrame;

  /** The same view as ivRefresh. */
  @NonNull
  public final AppCompatImageView fifthImage;

  /** The same view as clNoInternet. */
  @NonNull
  public final ConstraintLayout leftPanel;

  /** The same view as clAvailableDevices. */
  @NonNull
  public final ConstraintLayout topPanel;

  /** The same view as cvHotspot. */
  @NonNull
  public final CardView firstCard;

  /**
   * Takes the root plus the seventeen looked-up views. The four alias fields are not parameters;
   * they are filled from ivRefresh, clNoInternet, clAvailableDevices and cvHotspot, so they can
   * never hold a view other than their partner's. Arguments are stored unchecked, and many share a
   * type, so a caller building the binding by hand must keep the parameter order.
   */
  public CardListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView ivRefresh, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull ConstraintLayout clNoInternet, @NonNull ConstraintLayout clAvailableDevices, @NonNull ConstraintLayout rightPanel, @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout clGoToRemote, @NonNull RecyclerView recyclerView, @NonNull CardView cvHotspot, @NonNull CardView secondCard, @NonNull RelativeLayout adFrame) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.ivRefresh = ivRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.clNoInternet = clNoInternet;
    this.clAvailableDevices = clAvailableDevices;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.clGoToRemote = clGoToRemote;
    this.recyclerView = recyclerView;
    this.cvHotspot = cvHotspot;
    this.secondCard = secondCard;
    this.adFrame = adFrame;
    // Aliases are assigned from the parameters rather than looked up again, so each pair shares
    // one reference.
    this.fifthImage = ivRefresh;
    this.leftPanel = clNoInternet;
    this.topPanel = clAvailableDevices;
    this.firstCard = cvHotspot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
    // layout params from a parent.
    View rootView = inflater.inflate(R.layout.card_list, null, false);
    // Declared outside the block so that, after a break, it still names the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing child stops the rest, so only that one id
      // is reported even if several are absent. A child whose type differs from its variable
      // throws ClassCastException at the assignment instead.
      id = R.id.tv_list_back;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }
      id = R.id.tv_list_home;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }
      id = R.id.tv_list_help;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }
      id = R.id.tv_list_more;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }
      id = R.id.tv_list_refresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }
      id = R.id.tv_list_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.tv_list_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.tv_list_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.tv_list_no_wifi;
      ConstraintLayout clNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternet == null) {
        break missingId;
      }
      id = R.id.tv_list_devices;
      ConstraintLayout clAvailableDevices = ViewBindings.findChildViewById(rootView, id);
      if (clAvailableDevices == null) {
        break missingId;
      }
      id = R.id.tv_list_loading;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }
      id = R.id.tv_list_not_found;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }
      id = R.id.tv_list_go_to_remote;
      ConstraintLayout clGoToRemote = ViewBindings.findChildViewById(rootView, id);
      if (clGoToRemote == null) {
        break missingId;
      }
      id = R.id.tv_list_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tv_list_hotspot;
      CardView cvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (cvHotspot == null) {
        break missingId;
      }
      id = R.id.tv_list_wifi;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      id = R.id.tv_list_ad;
      RelativeLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if card_list's top element is not a
      // ConstraintLayout.
      return new CardListBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, fourthImage, ivRefresh, titleText, subtitleText, footerText, clNoInternet, clAvailableDevices, rightPanel, bottomPanel, clGoToRemote, recyclerView, cvHotspot, secondCard, adFrame);
    }
    // Reached only through a break. getResourceName turns the failed id into its full name, so a
    // missing Wi-Fi card gives a message ending in id/tv_list_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
