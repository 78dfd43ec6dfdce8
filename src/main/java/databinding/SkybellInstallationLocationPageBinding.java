/*
 * Binds the installation location page layout to its two buttons, production and staging, under a
 * FrameLayout root. inflate builds the page and defers to bind. bind requires both buttons and
 * fails with NullPointerException naming the first one it does not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of skybell_installation_location_page: the views its screen reads, looked up by id.
 */
public final class SkybellInstallationLocationPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button productionButton;

  @NonNull
  public final Button stagingButton;

  private SkybellInstallationLocationPageBinding(@NonNull FrameLayout rootView, @NonNull Button productionButton, @NonNull Button stagingButton) {
    this.rootView = rootView;
    this.productionButton = productionButton;
    this.stagingButton = stagingButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkybellInstallationLocationPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkybellInstallationLocationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and added only when attachToParent is true, so bind always
    // receives the page root rather than the parent.
    View root = inflater.inflate(R.layout.skybell_installation_location_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkybellInstallationLocationPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.production_button;
      Button productionButton = ViewBindings.findChildViewById(rootView, id);
      if (productionButton == null) {
        break missingId;
      }

      id = R.id.staging_button;
      Button stagingButton = ViewBindings.findChildViewById(rootView, id);
      if (stagingButton == null) {
        break missingId;
      }

      // This line is reached once both buttons exist. Production is checked first, so a page
      // lacking both reports production_button.
      return new SkybellInstallationLocationPageBinding((FrameLayout) rootView, productionButton, stagingButton);
    }
    // getResourceName converts the numeric id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
