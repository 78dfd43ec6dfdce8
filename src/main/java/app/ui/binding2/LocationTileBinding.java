/*
 * Binds a layout whose root is an AlarmSwipeRefreshLayout holding a ComposeView, a ScrollView and
 * a tiles RecyclerView. bind looks the three children up by ID in that order. It exposes the root
 * twice, through getRoot and as swipeRefreshLayout, and these are the same object. Any missing
 * child makes bind throw with that child's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class LocationTileBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tilesRecyclerView;

  private LocationTileBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull ComposeView composeView, @NonNull ScrollView scrollView,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tilesRecyclerView) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tilesRecyclerView = tilesRecyclerView;
  }

  /**
   * Returns the AlarmSwipeRefreshLayout type rather than View, so callers get the refresh layout
   * without a cast.
   */
  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationTileBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.location_tile_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup. Because the cast sits between lookups, a wrong
      // root type fails only after composeView and scrollView were found, and it throws
      // ClassCastException rather than the missing-view error.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.tiles_recycler_view;
      RecyclerView tilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecyclerView == null) {
        break missingId;
      }

      return new LocationTileBinding((AlarmSwipeRefreshLayout) rootView, composeView, scrollView,
          swipeRefreshLayout, tilesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
