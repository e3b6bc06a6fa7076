package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbeto.universal.tv.remote.all.R;

/**
 * Binding of layout recycler_list: the recent / saved TVs list, with the text shown while it is empty.
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final RecyclerView list;

  public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView noTv, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.noTv = noTv;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.recycler_list, null, false));
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recent_no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }
      id = R.id.recent_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      return new RecyclerListBinding2((ConstraintLayout) rootView, noTv, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
