/*
 * Binds a LinearLayout that holds a title and two text items. bind finds the three by id in order
 * and passes them to the private constructor, or throws a NullPointerException naming the first id
 * it cannot find. The layout must already be inflated, since bind only looks up existing views.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SwitchSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AlarmTextView firstItem;

  public final AlarmTextView secondItem;

  public final AlarmTextView settingsTitle;

  private SwitchSettingBinding(LinearLayout rootView, AlarmTextView firstItem,
      AlarmTextView secondItem, AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id on the missing view and the message
    // names it.
    missingId: {
      id = R.id.first_item;
      AlarmTextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      AlarmTextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Cast after the lookups; a root that is not a LinearLayout throws ClassCastException here.
      return new SwitchSettingBinding((LinearLayout) rootView, firstItem, secondItem,
          settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
