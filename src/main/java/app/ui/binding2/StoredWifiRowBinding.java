/*
 * Binds a stored-wifi row: a ConstraintLayout root holding an included view, wrapped as
 * RootViewBinding, and two TextViews. inflate builds the row and calls bind, which finds the
 * included view first, then the sub text and the main text, and stops with a NullPointerException
 * naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class StoredWifiRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the include2 id, not under a name matching this field.
   */
  @NonNull
  public final RootViewBinding storedWifiText;

  @NonNull
  public final TextView cameraNameSubText;

  @NonNull
  public final TextView mainText;

  private StoredWifiRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RootViewBinding storedWifiText, @NonNull TextView cameraNameSubText,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.storedWifiText = storedWifiText;
    this.cameraNameSubText = cameraNameSubText;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredWifiRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row parent's layout params; the branch
    // below adds it when asked, and bind always gets the row itself.
    View root = inflater.inflate(R2.LayoutIds.stored_wifi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredWifiRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.include2;
      View storedWifiText = ViewBindings.findChildViewById(rootView, id);
      if (storedWifiText == null) {
        break missingId;
      }
      RootViewBinding binding_storedWifiText = RootViewBinding.bind(storedWifiText);

      // If the include is present but both TextViews are absent, the message names
      // stored_wifi_camera_name_sub_text, since it is checked before the main text.
      id = R2.ViewIds.stored_wifi_camera_name_sub_text;
      TextView cameraNameSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraNameSubText == null) {
        break missingId;
      }

      id = R2.ViewIds.stored_wifi_main_text;
      TextView mainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      return new StoredWifiRowBinding((ConstraintLayout) rootView, binding_storedWifiText,
          cameraNameSubText, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
