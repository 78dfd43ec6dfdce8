/*
 * Binds the no-permissions overlay, made of a background view, a ConstraintLayout Group and a text
 * view, under a root of any View type. The root is kept as a plain View, so bind needs no cast and
 * accepts any root; only the three child lookups can fail.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoPermissionsBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View noPermissionsBackground;

  /**
   * A ConstraintLayout Group has no children of its own; it references other views by id, so
   * setting its visibility applies to all of them together.
   */
  @NonNull
  public final Group noPermissionsElements;

  @NonNull
  public final AlarmTextView noPermissionsTxt;

  private NoPermissionsBinding(@NonNull View root, @NonNull View noPermissionsBackground,
      @NonNull Group noPermissionsElements, @NonNull AlarmTextView noPermissionsTxt) {
    this.root = root;
    this.noPermissionsBackground = noPermissionsBackground;
    this.noPermissionsElements = noPermissionsElements;
    this.noPermissionsTxt = noPermissionsTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Uses the same labeled-block scheme: the first null lookup leaves id pointing at that view, and
   * its resource name goes into the thrown NullPointerException.
   */
  @NonNull
  public static NoPermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.no_permissions_background;
      View noPermissionsBackground = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsBackground == null) {
        break missingId;
      }

      id = ViewIds.no_permissions_elements;
      Group noPermissionsElements = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsElements == null) {
        break missingId;
      }

      id = ViewIds.no_permissions_txt;
      AlarmTextView noPermissionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsTxt == null) {
        break missingId;
      }

      return new NoPermissionsBinding(rootView, noPermissionsBackground, noPermissionsElements,
          noPermissionsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
