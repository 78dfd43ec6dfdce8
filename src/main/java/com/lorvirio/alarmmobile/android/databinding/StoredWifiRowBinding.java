/*
 * Binds one stored Wi-Fi row: a ConstraintLayout with a main text, a camera name sub text and an
 * included view whose children are wrapped in a RootViewBinding. inflate creates the row under a
 * given parent and binds it. bind checks the included view first and hands it to
 * RootViewBinding.bind, then resolves the two text views, throwing with the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import app.ui.binding2.RootViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class StoredWifiRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included view, not the view itself; the included children are
   * reached through this object.
   */
  @NonNull
  public final RootViewBinding include2;

  @NonNull
  public final TextView storedWifiCameraNameSubText;

  @NonNull
  public final TextView storedWifiMainText;

  private StoredWifiRowBinding(@NonNull ConstraintLayout rootView, @NonNull RootViewBinding include2,
      @NonNull TextView storedWifiCameraNameSubText, @NonNull TextView storedWifiMainText) {
    this.rootView = rootView;
    this.include2 = include2;
    this.storedWifiCameraNameSubText = storedWifiCameraNameSubText;
    this.storedWifiMainText = storedWifiMainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; a null parent is allowed only when attachToParent is
   * false, because attaching calls parent.addView.
   */
  @NonNull
  public static StoredWifiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row's own root, which bind needs, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.stored_wifi_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredWifiRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If include2 is absent, the nested bind is never called and id still names include2.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // A missing child inside the divider makes RootViewBinding.bind throw with that child's
      // id, before the text views here are checked.
      RootViewBinding binding_include2 = RootViewBinding.bind(include2);

      id = R.id.stored_wifi_camera_name_sub_text;
      TextView storedWifiCameraNameSubText = ViewBindings.findChildViewById(rootView, id);
      if (storedWifiCameraNameSubText == null) {
        break missingId;
      }

      id = R.id.stored_wifi_main_text;
      TextView storedWifiMainText = ViewBindings.findChildViewById(rootView, id);
      if (storedWifiMainText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a ConstraintLayout.
      return new StoredWifiRowBinding((ConstraintLayout) rootView, binding_include2,
          storedWifiCameraNameSubText, storedWifiMainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
