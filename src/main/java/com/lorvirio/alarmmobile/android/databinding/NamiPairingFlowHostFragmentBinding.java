/*
 * Binds the nami_pairing_flow_host_fragment layout to the one ComposeView it needs, stored as
 * composeViewPermissionCanceled. The layout is inflated unattached and optionally added to parent.
 * bind then searches it for compose_view_permission_canceled and throws if that view is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class NamiPairingFlowHostFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ComposeView composeViewPermissionCanceled;

  private NamiPairingFlowHostFragmentBinding(@NonNull View rootView, @NonNull ComposeView composeViewPermissionCanceled) {
    this.rootView = rootView;
    this.composeViewPermissionCanceled = composeViewPermissionCanceled;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NamiPairingFlowHostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamiPairingFlowHostFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.nami_pairing_flow_host_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiPairingFlowHostFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this id that is not a ComposeView fails with ClassCastException at this
      // assignment, not with the missing-view exception.
      id = R.id.compose_view_permission_canceled;
      ComposeView composeViewPermissionCanceled = ViewBindings.findChildViewById(rootView, id);
      if (composeViewPermissionCanceled == null) {
        break missingId;
      }

      return new NamiPairingFlowHostFragmentBinding((View) rootView, composeViewPermissionCanceled);
    }
    // Reached only through the break, with id still equal to
    // R.id.compose_view_permission_canceled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
