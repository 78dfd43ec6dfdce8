/*
 * Binds the save-contact screen under a ScrollView root: monitoring station name, banner image,
 * save button, help text and info text. inflate builds it from cs_save_contact_layout, optionally
 * attaches it, then calls bind. bind checks all five children in field order. It either returns
 * the complete binding or throws with the resource name of the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SaveContactBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView monitoringStationName;

  @NonNull
  public final ImageView saveContactBanner;

  @NonNull
  public final ActionButton saveContactButton;

  @NonNull
  public final AlarmTextView saveContactHelpText;

  @NonNull
  public final AlarmTextView saveContactInfo;

  private SaveContactBinding(@NonNull ScrollView rootView,
      @NonNull AlarmTextView monitoringStationName, @NonNull ImageView saveContactBanner,
      @NonNull ActionButton saveContactButton, @NonNull AlarmTextView saveContactHelpText,
      @NonNull AlarmTextView saveContactInfo) {
    this.rootView = rootView;
    this.monitoringStationName = monitoringStationName;
    this.saveContactBanner = saveContactBanner;
    this.saveContactButton = saveContactButton;
    this.saveContactHelpText = saveContactHelpText;
    this.saveContactInfo = saveContactInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is @Nullable. A null parent inflates without generated layout parameters, and
    // attaching still depends only on attachToParent.
    View root = inflater.inflate(R.layout.cs_save_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveContactBinding bind(@NonNull View rootView) {
    // There are five lookups, each preceded by setting id, so the break path always knows which
    // child was absent. For example, a missing banner stops binding before the button is tried.
    int id;
    missingId: {
      id = R.id.monitoring_station_name;
      AlarmTextView monitoringStationName = ViewBindings.findChildViewById(rootView, id);
      if (monitoringStationName == null) {
        break missingId;
      }

      id = R.id.save_contact_banner;
      ImageView saveContactBanner = ViewBindings.findChildViewById(rootView, id);
      if (saveContactBanner == null) {
        break missingId;
      }

      id = R.id.save_contact_button;
      ActionButton saveContactButton = ViewBindings.findChildViewById(rootView, id);
      if (saveContactButton == null) {
        break missingId;
      }

      // This ID mixes naming styles, save_contact_helpText, and must be referenced exactly that
      // way.
      id = R.id.save_contact_helpText;
      AlarmTextView saveContactHelpText = ViewBindings.findChildViewById(rootView, id);
      if (saveContactHelpText == null) {
        break missingId;
      }

      id = R.id.save_contact_info;
      AlarmTextView saveContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveContactInfo == null) {
        break missingId;
      }

      // The root must be a ScrollView, which getRoot returns with that type. A root of any other
      // type fails the cast with ClassCastException.
      return new SaveContactBinding((ScrollView) rootView, monitoringStationName, saveContactBanner,
          saveContactButton, saveContactHelpText, saveContactInfo);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the ID is unknown to these
    // resources. In that case that exception is thrown instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
