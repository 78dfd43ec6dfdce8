/*
 * Holds typed references to a check-in requests screen with a ConstraintLayout root: a
 * RecyclerView for the list, a ComposeView and a nested toolbar. bind checks the three IDs in
 * order, builds the toolbar's binding from its view, and throws on the first absent view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.pelrerel.res.IdResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckInRequestsListBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView checkInRequestsList;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view layout; what it shows is set
   * elsewhere through its setContent method.
   */
  @NonNull
  public final ComposeView sbOpInlineAlertComposeView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  private CheckInRequestsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView checkInRequestsList,
      @NonNull ComposeView sbOpInlineAlertComposeView, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.checkInRequestsList = checkInRequestsList;
    this.sbOpInlineAlertComposeView = sbOpInlineAlertComposeView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInRequestsListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.check_in_requests_list;
      RecyclerView checkInRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (checkInRequestsList == null) {
        break missingId;
      }

      id = IdResources.sb_op_inline_alert_compose_view;
      ComposeView sbOpInlineAlertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sbOpInlineAlertComposeView == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Fails with the toolbar's own child ID if the included toolbar lacks one of its views.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root cast throws ClassCastException for any view that is not a ConstraintLayout.
      return new CheckInRequestsListBinding((ConstraintLayout) rootView, checkInRequestsList,
          sbOpInlineAlertComposeView, toolbarBinding);
    }
    // Runs only after a break; getResourceName makes the failed ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
