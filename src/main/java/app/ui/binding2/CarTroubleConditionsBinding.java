/*
 * Binds a tree whose root is an AlarmSwipeRefreshLayout wrapping a RecyclerView. Only the recycler
 * is searched for by id; the refresh layout is the root itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import app.resources2.ViewIds;

public final class CarTroubleConditionsBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout refreshLayout;

  private CarTroubleConditionsBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AlarmSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarTroubleConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.car_trouble_conditions_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so a root of another type fails here with
      // ClassCastException rather than with the missing-view NullPointerException.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      return new CarTroubleConditionsBinding((AlarmSwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only the recycler lookup can break out, so the message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
