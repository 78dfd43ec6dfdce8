/*
 * Binds the maintenance_alert_group_layout: a ConstraintLayout root holding an overdue pill made
 * of a text view and a glyph, plus a RecyclerView list. inflate creates the tree and defers to
 * bind. bind resolves the three children by ID and either returns a binding holding all of them or
 * throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/** View binding for {@code @layout/maintenance_alert_group_layout}. */
public final class MaintenanceAlertGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView distanceOverduePill;

  /**
   * A plain RecyclerView found by maintenance_due_list; bind only holds the view and sets no
   * adapter on it.
   */
  @NonNull
  public final RecyclerView maintenanceDueList;

  @NonNull
  public final ImageView overduePillGlyph;

  private MaintenanceAlertGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView distanceOverduePill, @NonNull RecyclerView maintenanceDueList,
      @NonNull ImageView overduePillGlyph) {
    this.rootView = rootView;
    this.distanceOverduePill = distanceOverduePill;
    this.maintenanceDueList = maintenanceDueList;
    this.overduePillGlyph = overduePillGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceAlertGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back from inflate. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.maintenance_alert_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceAlertGroupBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // If the pill text is present but maintenance_due_list is missing, the block breaks after the
    // second lookup and the error names maintenance_due_list.
    missingId: {
      id = ViewIds.distance_overdue_pill;
      AlarmTextView distanceOverduePill = ViewBindings.findChildViewById(rootView, id);
      if (distanceOverduePill == null) {
        break missingId;
      }

      id = ViewIds.maintenance_due_list;
      RecyclerView maintenanceDueList = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDueList == null) {
        break missingId;
      }

      id = ViewIds.overdue_pill_glyph;
      ImageView overduePillGlyph = ViewBindings.findChildViewById(rootView, id);
      if (overduePillGlyph == null) {
        break missingId;
      }

      // The cast to ConstraintLayout succeeds only if the layout root has that type; otherwise it
      // throws ClassCastException.
      return new MaintenanceAlertGroupBinding((ConstraintLayout) rootView, distanceOverduePill,
          maintenanceDueList, overduePillGlyph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
