/*
 * Binds the main dashboard screen, a LinearLayout root. It holds two card views, a sticky footer
 * image, the dashboard recycler view and its swipe-refresh wrapper. inflate optionally attaches
 * the new layout to a parent and then delegates to bind. bind requires all five children, checks
 * them in a fixed order and throws for the first one absent. Two fields carry names that differ
 * from the ids they are bound to, so a lookup by id must use the ids shown in bind.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.DashboardRecyclerView;
import com.lorvirio.alarmmobile.android.view.DashboardSwipeRefreshLayout;

public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with id cancel_verify_main_layout, not an id matching this field name.
   */
  @NonNull
  public final CardView cynoRelMainLayout;

  @NonNull
  public final ImageView dashboardFooterImageSticky;

  @NonNull
  public final DashboardRecyclerView dashboardRecyclerView;

  @NonNull
  public final DashboardSwipeRefreshLayout dashboardSwipeRefreshView;

  /**
   * Bound to the view with id standalone_panic_messages_layout.
   */
  @NonNull
  public final CardView standalonePriteRaLayout;

  private DashboardFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cynoRelMainLayout, @NonNull ImageView dashboardFooterImageSticky,
      @NonNull DashboardRecyclerView dashboardRecyclerView,
      @NonNull DashboardSwipeRefreshLayout dashboardSwipeRefreshView,
      @NonNull CardView standalonePriteRaLayout) {
    this.rootView = rootView;
    this.cynoRelMainLayout = cynoRelMainLayout;
    this.dashboardFooterImageSticky = dashboardFooterImageSticky;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.dashboardSwipeRefreshView = dashboardSwipeRefreshView;
    this.standalonePriteRaLayout = standalonePriteRaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the inflater apply its layout
    // parameters, and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for error reporting. If both the recycler view and the swipe-refresh view are
    // missing, only dashboard_recycler_view is named.
    missingId: {
      id = R.id.cancel_verify_main_layout;
      // A view with this id that is not a CardView fails here with ClassCastException instead of
      // the missing-view exception.
      CardView cynoRelMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cynoRelMainLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_footer_image_sticky;
      ImageView dashboardFooterImageSticky = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFooterImageSticky == null) {
        break missingId;
      }

      id = R.id.dashboard_recycler_view;
      DashboardRecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_swipe_refresh_view;
      DashboardSwipeRefreshLayout dashboardSwipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSwipeRefreshView == null) {
        break missingId;
      }

      id = R.id.standalone_panic_messages_layout;
      CardView standalonePriteRaLayout = ViewBindings.findChildViewById(rootView, id);
      if (standalonePriteRaLayout == null) {
        break missingId;
      }

      // Precondition: the root must be a LinearLayout, or this cast throws ClassCastException.
      return new DashboardFragmentBinding((LinearLayout) rootView, cynoRelMainLayout,
          dashboardFooterImageSticky, dashboardRecyclerView, dashboardSwipeRefreshView,
          standalonePriteRaLayout);
    }
    // The message carries the resource name, for example "<package>:id/cancel_verify_main_layout",
    // not the field name cynoRelMainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
