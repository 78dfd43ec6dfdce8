/*
 * Binds the edit button layout, a FrameLayout root with one required button. inflate creates
 * R.layout.edit_button_fragment and calls bind. bind finds the button by id and throws a
 * NullPointerException with the id's resource name when it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class EditButtonFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button editDashboardButton;

  private EditButtonFragmentBinding(@NonNull FrameLayout root,
      @NonNull Button editDashboardButton) {
    this.root = root;
    this.editDashboardButton = editDashboardButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditButtonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is then added to parent.
    View root = inflater.inflate(R.layout.edit_button_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditButtonFragmentBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw sit inline.
    int id = R.id.edit_dashboard_button;
    Button editDashboardButton = ViewBindings.findChildViewById(rootView, id);
    if (editDashboardButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast to FrameLayout runs after the button check, so a missing button is reported
    // before a wrong root type.
    return new EditButtonFragmentBinding((FrameLayout) rootView, editDashboardButton);
  }
}
