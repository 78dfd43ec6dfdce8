/*
 * Holds a FrameLayout root containing an empty-state text and a swipe-refresh layout. bind
 * resolves both by id in that order and returns a holder only when both exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WellnessRefreshBinding implements ViewBinding {
  private final FrameLayout root;

  public final AlarmTextView noWellnessFoundText;

  public final AlarmSwipeRefreshLayout refreshLayout;

  private WellnessRefreshBinding(FrameLayout root,
      AlarmTextView noWellnessFoundText,
      AlarmSwipeRefreshLayout refreshLayout) {
    this.root = root;
    this.noWellnessFoundText = noWellnessFoundText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static WellnessRefreshBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.wellness_no_wellness_found_text;
      // If the view with this id has another type, the cast fails with ClassCastException instead
      // of the missing-view message.
      AlarmTextView noWellnessFoundText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noWellnessFoundText == null) {
        break missingId;
      }

      id = ViewIds.wellness_refresh_layout;
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Both children must be present; there is no inflate here, so callers bind a layout they
      // inflated themselves.
      return new WellnessRefreshBinding((FrameLayout) rootView, noWellnessFoundText, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
