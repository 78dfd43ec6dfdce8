/*
 * Binds view_enter_mac, a FrameLayout root holding the EditText et_enter_mac, and exposes it as
 * etEnterMac. inflate produces the tree, attaches it only when asked and defers to bind, which
 * throws naming et_enter_mac if that view is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * The MAC address field of the camera installation, with the barcode scan icon at its end.
 */
public final class ViewEnterMacBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etEnterMac;

  private ViewEnterMacBinding(@NonNull FrameLayout rootView, @NonNull EditText etEnterMac) {
    this.rootView = rootView;
    this.etEnterMac = etEnterMac;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnterMacBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnterMacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching waits for the flag check, and a true flag
    // with a null parent throws.
    View root = inflater.inflate(R.layout.view_enter_mac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnterMacBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required ID, so it is also the only name the exception can carry.
      id = R.id.et_enter_mac;
      EditText etEnterMac = ViewBindings.findChildViewById(rootView, id);
      if (etEnterMac == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewEnterMacBinding((FrameLayout) rootView, etEnterMac);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
