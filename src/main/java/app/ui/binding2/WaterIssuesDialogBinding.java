/*
 * Binds a dialog layout with a RecyclerView and a title text view under a ConstraintLayout root.
 * bind requires both children and names the first one not found. inflate creates a detached copy
 * through inflateAndAttach, which passes the new root to bind, so the layout is always checked
 * before an instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WaterIssuesDialogBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RecyclerView recyclerView;

  public final AlarmTextView title;

  private WaterIssuesDialogBinding(ConstraintLayout root, RecyclerView recyclerView,
      AlarmTextView title) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static WaterIssuesDialogBinding bind(View root) {
    int id;
    missingId:
    {
      // recycler_view is checked before title. If the list exists but the title does not, id ends
      // as ViewIds.title, and that name is reported.
      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView != null) {
        // The search is limited to views under this root, so a view with the same title id
        // elsewhere in the window is never picked up here.
        id = ViewIds.title;
        AlarmTextView title = ViewBindings.findChildViewById(root, id);
        if (title != null) {
          return new WaterIssuesDialogBinding((ConstraintLayout) root, recyclerView, title);
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and no attaching, the dialog root has no layout params until the caller
   * adds it to a container.
   */
  public static WaterIssuesDialogBinding inflate(LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static WaterIssuesDialogBinding inflateAndAttach(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates the water_issues_dialog_fragment layout. parent is used only for layout params, and
    // the view is added to it only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.water_issues_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
