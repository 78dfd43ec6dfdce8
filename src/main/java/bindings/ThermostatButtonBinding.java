/*
 * Wraps the inflated thermostat_button layout: a FrameLayout root holding name and status texts,
 * an icon, and two inner FrameLayouts for content and setup. Each inflate overload ends in bind,
 * which resolves all five child views by id before building an instance, or throws naming the
 * first id it cannot find.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of thermostat_button: the views its screen reads, looked up by id.
 */
public final class ThermostatButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView buttonName;

  @NonNull
  public final TextView buttonStatus;

  /**
   * contentLayout and setupLayout share the FrameLayout type with the root, but each comes from
   * its own id, content_layout and setup_layout.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout setupLayout;

  /**
   * Only bind calls this, and only once all five views are found.
   */
  private ThermostatButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonName, @NonNull TextView buttonStatus, @NonNull FrameLayout contentLayout, @NonNull ImageView icon, @NonNull FrameLayout setupLayout) {
    this.rootView = rootView;
    this.buttonName = buttonName;
    this.buttonStatus = buttonStatus;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.setupLayout = setupLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThermostatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThermostatButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Since attachToRoot is false, a given parent only shapes the layout params. Attaching happens
    // in the addView below, which throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.thermostat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThermostatButtonBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break leaves id holding that view's id. The order is
    // alphabetical by id name, button_name through setup_layout.
    missingId: {
      id = R.id.button_name;
      TextView buttonName = ViewBindings.findChildViewById(rootView, id);
      if (buttonName == null) {
        break missingId;
      }

      id = R.id.button_status;
      TextView buttonStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonStatus == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.setup_layout;
      FrameLayout setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new ThermostatButtonBinding((FrameLayout) rootView, buttonName, buttonStatus, contentLayout, icon, setupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
