/*
 * Binds the list screen of check-in requests: a ComposeView for an inline alert, an included
 * toolbar and the RecyclerView of requests. inflate builds
 * R.layout.safety_button_check_in_requests_list_fragment and hands it to bind. bind checks the
 * three ids in order and throws NullPointerException with the name of the first one missing.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class PelreRelCheckInRequestsListFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Compose host placed inside the view layout; this binding only locates it and sets no
   * content.
   */
  @NonNull
  public final ComposeView sbOpInlineAlertComposeView;

  @NonNull
  public final PelreRelToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView checkInRequestsList;

  private PelreRelCheckInRequestsListFragmentBinding(@NonNull View rootView, @NonNull ComposeView sbOpInlineAlertComposeView, @NonNull PelreRelToolbarBinding toolbarBinding, @NonNull RecyclerView checkInRequestsList) {
    this.rootView = rootView;
    this.sbOpInlineAlertComposeView = sbOpInlineAlertComposeView;
    this.toolbarBinding = toolbarBinding;
    this.checkInRequestsList = checkInRequestsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PelreRelCheckInRequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PelreRelCheckInRequestsListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.safety_button_check_in_requests_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PelreRelCheckInRequestsListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout that lacks both the compose view and the list reports
      // sb_op_inline_alert_compose_view.
      id = R.id.sb_op_inline_alert_compose_view;
      ComposeView sbOpInlineAlertComposeView = ViewBindings.findChildViewById(rootView, id);
      if (sbOpInlineAlertComposeView == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBindingView == null) {
        break missingId;
      }
      // Wraps the include so the toolbar's title and buttons come already checked; a missing
      // toolbar child throws from this call.
      PelreRelToolbarBinding toolbarBinding = PelreRelToolbarBinding.bind(toolbarBindingView);

      id = R.id.check_in_requests_list;
      RecyclerView checkInRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (checkInRequestsList == null) {
        break missingId;
      }

      return new PelreRelCheckInRequestsListFragmentBinding((View) rootView, sbOpInlineAlertComposeView, toolbarBinding, checkInRequestsList);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
