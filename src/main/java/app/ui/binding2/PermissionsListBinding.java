/*
 * Binds a ConstraintLayout-rooted layout that holds a RecyclerView list, a description TextView,
 * an ImageView icon and an AlarmTextView message. bind looks up the four children in that order
 * and stops at the first one that is absent, reporting its resource name in a
 * NullPointerException. If all four are present, the root is cast and everything is handed to the
 * private constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionsListBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot. It is private, so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout constraintLayout;

  @NonNull public final RecyclerView list;

  @NonNull public final TextView description;

  @NonNull public final ImageView icon;

  @NonNull public final AlarmTextView message;

  private PermissionsListBinding(
      @NonNull final ConstraintLayout constraintLayout,
      @NonNull final RecyclerView list,
      @NonNull final TextView description,
      @NonNull final ImageView icon,
      @NonNull final AlarmTextView message) {
    this.constraintLayout = constraintLayout;
    this.list = list;
    this.description = description;
    this.icon = icon;
    this.message = message;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return constraintLayout;
  }

  @NonNull
  public static PermissionsListBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.missing_permissions_recycler_adapter;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.permission_importance_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.success_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.success_message;
      AlarmTextView message = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast happens only after every lookup passed. A missing child is therefore reported
      // before a root of the wrong type can raise ClassCastException.
      return new PermissionsListBinding((ConstraintLayout) rootView, list, description, icon, message);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
