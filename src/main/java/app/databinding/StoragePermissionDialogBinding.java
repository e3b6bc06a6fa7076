/*
 * Builds the storage_permission_dialog tree and holds its LinearLayout root and two buttons. The
 * constructor is private, so inflate is the only way to get an instance; it inflates with no
 * parent and looks up both buttons by ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renbeto.universal.tv.remote.all.R;

/**
 * The "allow media access in settings" dialog of the casting screen (layout
 * storage_permission_dialog).
 */
public final class StoragePermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSettings;

  private StoragePermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSettings) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSettings = btnSettings;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoragePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The lookups call findViewById on the inflated root and cast each result to Button. The
    // layout must therefore declare a Button, or a subclass, at btn_cancel and btn_settings.
    View rootView = inflater.inflate(R.layout.storage_permission_dialog, null, false);
    return new StoragePermissionDialogBinding((LinearLayout) rootView,
        (Button) rootView.findViewById(R.id.btn_cancel), (Button) rootView.findViewById(R.id.btn_settings));
  }
}
