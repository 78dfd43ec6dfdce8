/*
 * Wraps a CoordinatorLayout root that holds an install button and an included no-camera layout,
 * which gets its own nested binding. Only bind is offered here, so the caller supplies a root that
 * is already inflated. bind looks up each required child in turn and stops at the first one that
 * is absent, throwing with that view's resource name. When every child is found, it casts the root
 * and builds the holder.
 */
package app.ui.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton;

public final class CameraRecoveryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final CameraNoCameraLayoutBinding cameraNoCameraLayout;

    public final BrandedAnimatedFloatingActionButton installButton;

    private CameraRecoveryBinding(CoordinatorLayout rootView,
        CameraNoCameraLayoutBinding cameraNoCameraLayout,
        BrandedAnimatedFloatingActionButton installButton) {
      this.rootView = rootView;
      this.cameraNoCameraLayout = cameraNoCameraLayout;
      this.installButton = installButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
      return rootView;
    }

    public static CameraRecoveryBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.camera_recovery_button_no_camera_layout;
        View cameraNoCameraLayout = ViewBindings.findChildViewById(rootView, id);
        if (cameraNoCameraLayout == null) {
          break missingId;
        }
        // The nested binding is created as soon as its container is found, before install_button
        // is checked, so its own bind runs even when a later lookup fails.
        CameraNoCameraLayoutBinding binding_cameraNoCameraLayout = CameraNoCameraLayoutBinding.bind(cameraNoCameraLayout);

        id = R.id.install_button;
        BrandedAnimatedFloatingActionButton installButton = ViewBindings.findChildViewById(rootView, id);
        if (installButton == null) {
          break missingId;
        }

        // The root is cast to CoordinatorLayout only here, so a root of another type throws
        // ClassCastException after all lookups succeed.
        return new CameraRecoveryBinding((CoordinatorLayout) rootView, binding_cameraNoCameraLayout,
            installButton);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
