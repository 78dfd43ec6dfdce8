/*
 * Binds a layout with a progress bar and a LinearLayout device list under a ConstraintLayout root.
 * bind finds both by ID, loading_panel first, and throws naming the first one absent. Otherwise it
 * casts the root and returns the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class SelectVideoDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedProgressBar loadingPanel;

  @NonNull
  public final LinearLayout deviceList;

  private SelectVideoDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedProgressBar loadingPanel, @NonNull LinearLayout deviceList) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVideoDeviceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A missing loading_panel stops the search at once, so the device list is not checked and the
    // message names loading_panel.
    missingId: {
      id = R.id.loading_panel;
      BrandedProgressBar loadingPanel = ViewBindings.findChildViewById(rootView, id);
      if (loadingPanel == null) {
        break missingId;
      }

      id = R.id.select_a_video_device_list;
      LinearLayout deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, and this cast is the last step.
      return new SelectVideoDeviceBinding((ConstraintLayout) rootView, loadingPanel, deviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
