/*
 * Binds a LinearLayout-rooted settings screen that holds a progress bar and a RecyclerView.
 * inflate creates the view from app_settings_layout_fragment and then calls bind. bind reuses the
 * root as mainLayout and looks up the other two views by id. A missing view ends in a
 * NullPointerException that names its id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class AppSettingsLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView settingsPlaceholderId;

  private AppSettingsLayoutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView settingsPlaceholderId) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.settingsPlaceholderId = settingsPlaceholderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSettingsLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root. When
    // attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.app_settings_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSettingsLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the main layout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      // mainLayout needs no lookup and cannot be missing, so the first id that can be reported is
      // progress_bar. A root that is not a LinearLayout already fails at the cast above.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settings_placeholder_id;
      RecyclerView settingsPlaceholderId = ViewBindings.findChildViewById(rootView, id);
      if (settingsPlaceholderId == null) {
        break missingId;
      }

      return new AppSettingsLayoutFragmentBinding((LinearLayout) rootView, mainLayout, progressBar,
          settingsPlaceholderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
