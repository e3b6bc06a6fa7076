package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final AppCompatButton btnPopular;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView iconGemini;

  @NonNull
  public final AppCompatImageView iconGlobe;

  @NonNull
  public final AppCompatImageView iconLightning;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final ShimmerFrameBinding lay1mainrow;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvPopular;

  /**
   * Arguments are stored in the order given. rv and rvPopular share a type, as do cl2 and the
   * root, so swapping them compiles and binds the wrong view.
   */
  public ProgressListBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull AppCompatButton btnPopular, @NonNull ConstraintLayout cl2,
      @NonNull EditText etSearch, @NonNull AppCompatImageView iconGemini,
      @NonNull AppCompatImageView iconGlobe, @NonNull AppCompatImageView iconLightning,
      @NonNull RelativeLayout innerLayout, @NonNull ShimmerFrameBinding lay1mainrow,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvPopular) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnPopular = btnPopular;
    this.cl2 = cl2;
    this.etSearch = etSearch;
    this.iconGemini = iconGemini;
    this.iconGlobe = iconGlobe;
    this.iconLightning = iconLightning;
    this.innerLayout = innerLayout;
    this.lay1mainrow = lay1mainrow;
    this.progressBar = progressBar;
    this.rv = rv;
    this.rvPopular = rvPopular;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
