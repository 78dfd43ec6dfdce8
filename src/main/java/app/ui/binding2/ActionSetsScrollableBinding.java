/*
 * Gives typed access to a CoordinatorLayout screen that holds a floating action button, a recycler
 * view and a swipe-refresh layout. Callers either use inflate, which builds the layout and then
 * calls bind, or pass an already inflated root straight to bind. bind looks up each child by
 * resource id and builds an instance only when all of them are found. A returned binding therefore
 * never has a null field; if any child is absent, bind throws a NullPointerException naming the
 * first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.AlarmRecyclerView;
import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

public final class ActionSetsScrollableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final BrandedAnimatedFloatingActionButton fabButton;

  @NonNull
  public final AlarmRecyclerView recyclerView;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActionSetsScrollableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull BrandedAnimatedFloatingActionButton fabButton,
      @NonNull AlarmRecyclerView recyclerView,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.fabButton = fabButton;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSetsScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.action_sets_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSetsScrollableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any missing-id check.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fabButton;
      BrandedAnimatedFloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      AlarmRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      AlarmSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActionSetsScrollableBinding((CoordinatorLayout) rootView, container, fabButton,
          recyclerView, swipeRefreshLayout);
    }
    // Example: if fabButton is found but recycler_view is not, id still holds R.id.recycler_view,
    // so the message ends with that id's full name in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
