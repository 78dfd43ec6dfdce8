/*
 * Wraps an inflated primary-device screen whose root is a ScrollView and exposes three required
 * child views as final fields. A holder comes either from inflate, which builds the layout and
 * then calls bind, or from bind on a view that is already inflated. The private constructor is
 * reached only from bind, so every instance has all three fields non-null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSettingsRowItem;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbientPrimaryDeviceBinding implements ViewBinding {
  private final ScrollView root;

  public final AlarmTextView changePrimaryDeviceText;

  public final AmbientSettingsRowItem currentDeviceRowItem;

  public final AlarmTextView primaryDeviceDescriptionText;

  private AmbientPrimaryDeviceBinding(ScrollView root,
      AlarmTextView changePrimaryDeviceText,
      AmbientSettingsRowItem currentDeviceRowItem,
      AlarmTextView primaryDeviceDescriptionText) {
    this.root = root;
    this.changePrimaryDeviceText = changePrimaryDeviceText;
    this.currentDeviceRowItem = currentDeviceRowItem;
    this.primaryDeviceDescriptionText = primaryDeviceDescriptionText;
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }

  public static AmbientPrimaryDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters, while bind
    // receives the layout's own root rather than the parent. Attachment is then done by hand. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.ambient_primary_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AmbientPrimaryDeviceBinding bind(View rootView) {
    // id always holds the resource being looked up. Lookups run in field order and stop at the
    // first miss, so the exception after the block names the first view that is absent.
    int id;
    missingId: {
      id = ViewIds.change_primary_device_text;
      AlarmTextView changePrimaryDeviceText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (changePrimaryDeviceText == null) {
        break missingId;
      }

      id = ViewIds.current_device_row_item;
      AmbientSettingsRowItem currentDeviceRowItem = (AmbientSettingsRowItem) ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceRowItem == null) {
        break missingId;
      }

      id = ViewIds.primary_device_description_text;
      AlarmTextView primaryDeviceDescriptionText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryDeviceDescriptionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new AmbientPrimaryDeviceBinding((ScrollView) rootView, changePrimaryDeviceText,
          currentDeviceRowItem, primaryDeviceDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
