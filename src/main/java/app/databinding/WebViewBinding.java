/*
 * Binds twenty-three required children of layout web_view to final fields, among them two
 * AdvancedWebViews, a URL field, a progress bar and a Lottie animation. inflate reads the ids from
 * one array and looks each one up in a loop that throws a NullPointerException on the first
 * missing child. Only then does it cast the collected views by array position into the
 * constructor. getRoot returns the root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

import im.delight.android.webview.AdvancedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbeto.universal.tv.remote.all.R;

/**
 * Built through inflate, or through its constructor with every view supplied by the caller and
 * unchecked at runtime. rtWeb and rtWeb2 share a type, as do the LinearLayouts zero through zero5,
 * so the positional constructor cannot catch a swapped argument.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final LinearLayout menuBar;

  @NonNull
  public final ImageView nxt;

  @NonNull
  public final ImageView pgRefresh;

  @NonNull
  public final ImageView pgShare;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Kept separate from rtWeb2 although both are AdvancedWebViews; inflate fills them from rt_web
   * and rt_web2 at positions 10 and 11.
   */
  @NonNull
  public final AdvancedWebView rtWeb;

  @NonNull
  public final AdvancedWebView rtWeb2;

  @NonNull
  public final LottieAnimationView star;

  @NonNull
  public final ImageView startwo;

  @NonNull
  public final ImageView tr;

  @NonNull
  public final RelativeLayout webRealWrap;

  @NonNull
  public final TextInputEditText webUrl;

  /**
   * zero through zero5 come from the consecutive array positions 17 to 22 in inflate.
   */
  @NonNull
  public final LinearLayout zero;

  @NonNull
  public final LinearLayout zero1;

  @NonNull
  public final LinearLayout zero2;

  @NonNull
  public final LinearLayout zero3;

  @NonNull
  public final LinearLayout zero4;

  @NonNull
  public final LinearLayout zero5;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull ConstraintLayout header,
      @NonNull LinearLayout layLeft, @NonNull LinearLayout menuBar,
      @NonNull ImageView nxt, @NonNull ImageView pgRefresh, @NonNull ImageView pgShare,
      @NonNull ProgressBar progressBar, @NonNull AdvancedWebView rtWeb,
      @NonNull AdvancedWebView rtWeb2, @NonNull LottieAnimationView star,
      @NonNull ImageView startwo, @NonNull ImageView tr, @NonNull RelativeLayout webRealWrap,
      @NonNull TextInputEditText webUrl, @NonNull LinearLayout zero, @NonNull LinearLayout zero1,
      @NonNull LinearLayout zero2, @NonNull LinearLayout zero3, @NonNull LinearLayout zero4,
      @NonNull LinearLayout zero5) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.back = back;
    this.close = close;
    this.header = header;
    this.layLeft = layLeft;
    this.menuBar = menuBar;
    this.nxt = nxt;
    this.pgRefresh = pgRefresh;
    this.pgShare = pgShare;
    this.progressBar = progressBar;
    this.rtWeb = rtWeb;
    this.rtWeb2 = rtWeb2;
    this.star = star;
    this.startwo = startwo;
    this.tr = tr;
    this.webRealWrap = webRealWrap;
    this.webUrl = webUrl;
    this.zero = zero;
    this.zero1 = zero1;
    this.zero2 = zero2;
    this.zero3 = zero3;
    this.zero4 = zero4;
    this.zero5 = zero5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    View rootView = inflater.inflate(R.layout.web_view, null, false);
    // The position of each id here must match the index used for the same view in the constructor
    // call below. Inserting an id shifts every later index, and the casts then fail or, between
    // views of one type, pick the wrong view.
    int[] ids = {R.id.action_bar, R.id.back, R.id.close, R.id.header, R.id.lay_left, R.id.menu_bar,
        R.id.nxt, R.id.pg_refresh, R.id.pg_share, R.id.progress_bar, R.id.rt_web, R.id.rt_web2,
        R.id.star, R.id.startwo, R.id.tr, R.id.web_real_wrap, R.id.web_url, R.id.zero, R.id.zero1,
        R.id.zero2, R.id.zero3, R.id.zero4, R.id.zero5};
    // Sized from ids, so there is exactly one slot per id.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop stops at the first null, so later ids are not looked up and only the first
      // missing one is named; with web_url absent, for example, the message ends in id/web_url.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Casts run only after every lookup has succeeded. A view whose type differs from its slot
    // throws ClassCastException, as it would if the view with id rt_web at index 10 were not an
    // AdvancedWebView. The root cast likewise requires a ConstraintLayout.
    return new WebViewBinding((ConstraintLayout) rootView, (LinearLayout) views[0],
        (ImageView) views[1], (ImageView) views[2], (ConstraintLayout) views[3],
        (LinearLayout) views[4], (LinearLayout) views[5], (ImageView) views[6],
        (ImageView) views[7], (ImageView) views[8], (ProgressBar) views[9],
        (AdvancedWebView) views[10], (AdvancedWebView) views[11], (LottieAnimationView) views[12],
        (ImageView) views[13], (ImageView) views[14], (RelativeLayout) views[15],
        (TextInputEditText) views[16], (LinearLayout) views[17], (LinearLayout) views[18],
        (LinearLayout) views[19], (LinearLayout) views[20], (LinearLayout) views[21],
        (LinearLayout) views[22]);
  }
}
