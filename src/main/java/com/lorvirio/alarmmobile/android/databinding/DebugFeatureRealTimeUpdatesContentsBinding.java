/*
 * Binds the debug real-time-updates panel. inflate, with or without a parent, loads the layout and
 * passes its root to bind. bind looks up the toggle switch and three text views: the token, the
 * token title and the token version. It builds the holder around the ConstraintLayout root. If any
 * of the four lookups fails, bind throws with the resource name of the first missing id, so
 * callers never get a holder with an absent field.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class DebugFeatureRealTimeUpdatesContentsBinding implements ViewBinding {
  /**
   * The view given to bind is cast to ConstraintLayout, so the layout's top element must be that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandedSwitch realTimeUpdatesToggle;

  @NonNull
  public final AlarmTextView realTimeUpdatesToken;

  @NonNull
  public final AlarmTextView realTimeUpdatesTokenTitle;

  @NonNull
  public final AlarmTextView realTimeUpdatesTokenVersion;

  private DebugFeatureRealTimeUpdatesContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandedSwitch realTimeUpdatesToggle,
      @NonNull AlarmTextView realTimeUpdatesToken,
      @NonNull AlarmTextView realTimeUpdatesTokenTitle,
      @NonNull AlarmTextView realTimeUpdatesTokenVersion) {
    this.rootView = rootView;
    this.realTimeUpdatesToggle = realTimeUpdatesToggle;
    this.realTimeUpdatesToken = realTimeUpdatesToken;
    this.realTimeUpdatesTokenTitle = realTimeUpdatesTokenTitle;
    this.realTimeUpdatesTokenVersion = realTimeUpdatesTokenVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root is detached and carries no
   * layout params from a container.
   */
  @NonNull
  public static DebugFeatureRealTimeUpdatesContentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugFeatureRealTimeUpdatesContentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the panel's own root instead of parent, which bind needs; parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.debug_feature_real_time_updates_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureRealTimeUpdatesContentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Ids are tried toggle first, then token, title and version; e.g. with only the version view
    // absent, three lookups pass and id ends as R.id.real_time_updates_token_version.
    missingId: {
      id = R.id.real_time_updates_toggle;
      BrandedSwitch realTimeUpdatesToggle = ViewBindings.findChildViewById(rootView, id);
      if (realTimeUpdatesToggle == null) {
        break missingId;
      }

      id = R.id.real_time_updates_token;
      AlarmTextView realTimeUpdatesToken = ViewBindings.findChildViewById(rootView, id);
      if (realTimeUpdatesToken == null) {
        break missingId;
      }

      id = R.id.real_time_updates_token_title;
      AlarmTextView realTimeUpdatesTokenTitle = ViewBindings.findChildViewById(rootView, id);
      if (realTimeUpdatesTokenTitle == null) {
        break missingId;
      }

      id = R.id.real_time_updates_token_version;
      AlarmTextView realTimeUpdatesTokenVersion = ViewBindings.findChildViewById(rootView, id);
      if (realTimeUpdatesTokenVersion == null) {
        break missingId;
      }

      return new DebugFeatureRealTimeUpdatesContentsBinding((ConstraintLayout) rootView,
          realTimeUpdatesToggle, realTimeUpdatesToken, realTimeUpdatesTokenTitle,
          realTimeUpdatesTokenVersion);
    }
    // The leftover id is resolved to its resource name so the exception names the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
