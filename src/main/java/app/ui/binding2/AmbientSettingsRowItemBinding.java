/*
 * Inflates or wraps the ambient settings row layout, whose root is itself an
 * AmbientSettingsRowItem, and exposes that root both through getRoot and through rowItemLayout.
 * Both inflate methods end in bind, which needs no child lookups.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSettingsRowItem;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;

public final class AmbientSettingsRowItemBinding implements ViewBinding {
  private final AmbientSettingsRowItem rootView;

  public final AmbientSettingsRowItem rowItemLayout;

  private AmbientSettingsRowItemBinding(AmbientSettingsRowItem rootView,
      AmbientSettingsRowItem rowItemLayout) {
    this.rootView = rootView;
    this.rowItemLayout = rowItemLayout;
  }

  @Override
  public AmbientSettingsRowItem getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  public static AmbientSettingsRowItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AmbientSettingsRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only lets the inflater build suitable layout
    // params, and addView does the attaching. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ambient_settings_row_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AmbientSettingsRowItemBinding bind(View rootView) {
    // With no child lookups, this is the only guard against a null root; casting null would
    // succeed and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rowItemLayout and the root field are the same object, and a root of any other type fails
    // here with ClassCastException.
    AmbientSettingsRowItem rowItemLayout = (AmbientSettingsRowItem) rootView;

    return new AmbientSettingsRowItemBinding((AmbientSettingsRowItem) rootView, rowItemLayout);
  }
}
