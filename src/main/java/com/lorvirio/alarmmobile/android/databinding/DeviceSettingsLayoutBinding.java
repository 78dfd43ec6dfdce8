/*
 * Binds a device settings screen with a LinearLayout root. The root contains two RecyclerViews, a
 * progress bar, several text views (error, warning, description and date) and nested layouts.
 * inflate creates the tree and passes its root to bind. bind resolves ten children by ID in a
 * fixed order and throws with the first missing ID's resource name. The root doubles as the
 * contentLayout field, so every reference is non-null in a built instance.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class DeviceSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomItemsRecycler;

  /**
   * Not looked up: bind casts the root into it, so it is the same LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateUpdated;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView settingDescription;

  @NonNull
  public final RecyclerView settingItemsRecycler;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final TextView warningText;

  private DeviceSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomItemsRecycler, @NonNull LinearLayout contentLayout,
      @NonNull TextView dateUpdated, @NonNull TextView errorTextView,
      @NonNull LinearLayout mainContent, @NonNull LinearLayout mainLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView settingDescription,
      @NonNull RecyclerView settingItemsRecycler, @NonNull LinearLayout warningLayout,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.bottomItemsRecycler = bottomItemsRecycler;
    this.contentLayout = contentLayout;
    this.dateUpdated = dateUpdated;
    this.errorTextView = errorTextView;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.settingDescription = settingDescription;
    this.settingItemsRecycler = settingItemsRecycler;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is this layout's root, which bind
   * requires, while parent still provides the layout params. When attachToParent is true, the view
   * is added to parent by hand, so parent must then be non-null.
   */
  @NonNull
  public static DeviceSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceSettingsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID most recently attempted, so after a break it names the missing view. Example:
    // with date_updated absent, id stays at R.id.date_updated and the message reports that
    // resource's name.
    int id;
    missingId: {
      id = R.id.bottom_items_recycler;
      RecyclerView bottomItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemsRecycler == null) {
        break missingId;
      }

      // This cast sits between the first and second lookups. A root that is not a LinearLayout
      // throws ClassCastException once bottom_items_recycler is found, before the later IDs are
      // checked. If bottom_items_recycler is missing, the missing-view error comes first instead.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.date_updated;
      TextView dateUpdated = ViewBindings.findChildViewById(rootView, id);
      if (dateUpdated == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.setting_description;
      TextView settingDescription = ViewBindings.findChildViewById(rootView, id);
      if (settingDescription == null) {
        break missingId;
      }

      id = R.id.setting_items_recycler;
      RecyclerView settingItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingItemsRecycler == null) {
        break missingId;
      }

      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new DeviceSettingsLayoutBinding((LinearLayout) rootView, bottomItemsRecycler,
          contentLayout, dateUpdated, errorTextView, mainContent, mainLayout, progressBar,
          settingDescription, settingItemsRecycler, warningLayout, warningText);
    }
    // Reached only through a break. The NullPointerException carries the package-qualified
    // resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
