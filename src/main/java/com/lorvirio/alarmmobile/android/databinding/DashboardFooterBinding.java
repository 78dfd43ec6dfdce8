/*
 * Binds the dashboard footer, a LinearLayout root with one required image child. inflate creates
 * the layout, optionally attaches it, and passes it to bind. bind looks up the image and throws a
 * NullPointerException naming dashboard_footer_image when that view is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

/**
 * Dashboard Footer
 */
public final class DashboardFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dashboardFooterImage;

  private DashboardFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dashboardFooterImage) {
    this.rootView = rootView;
    this.dashboardFooterImage = dashboardFooterImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true. Inflating with parent but
   * false applies its layout parameters without attaching twice.
   */
  @NonNull
  public static DashboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id this block can report is dashboard_footer_image.
    missingId: {
      id = R.id.dashboard_footer_image;
      ImageView dashboardFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFooterImage == null) {
        break missingId;
      }

      // Precondition: the root must be a LinearLayout, or this cast throws ClassCastException.
      return new DashboardFooterBinding((LinearLayout) rootView, dashboardFooterImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
