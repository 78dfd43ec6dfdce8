/*
 * Binds the debug feature settings screen, whose layout is a LinearLayout root holding one
 * RecyclerView. inflate loads the layout and bind looks up the recycler by id. bind returns the
 * holder, or throws with the recycler's resource name when the recycler is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class DebugFeatureSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView debugFeatureSettingsRecycler;

  private DebugFeatureSettingsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView debugFeatureSettingsRecycler) {
    this.rootView = rootView;
    this.debugFeatureSettingsRecycler = debugFeatureSettingsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFeatureSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached, ready to be set as a screen's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugFeatureSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; attaching, if
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.debug_feature_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureSettingsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With one lookup, the only id this block can report is R.id.debug_feature_settings_recycler.
    missingId: {
      id = R.id.debug_feature_settings_recycler;
      RecyclerView debugFeatureSettingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureSettingsRecycler == null) {
        break missingId;
      }

      return new DebugFeatureSettingsActivityBinding((LinearLayout) rootView,
          debugFeatureSettingsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
