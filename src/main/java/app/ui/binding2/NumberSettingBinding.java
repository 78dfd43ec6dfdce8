/*
 * Binds a setting row made of a title and a range seek bar under a LinearLayout root. bind finds
 * both children by id, range_seekbar first, and builds the binding only when both exist; otherwise
 * it throws with the missing id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.RangeSeekBar;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class NumberSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar rangeSeekbar;

  @NonNull
  public final AlarmTextView settingsTitle;

  private NumberSettingBinding(@NonNull LinearLayout rootView, @NonNull RangeSeekBar rangeSeekbar,
      @NonNull AlarmTextView settingsTitle) {
    this.rootView = rootView;
    this.rangeSeekbar = rangeSeekbar;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R2.ViewIds.range_seekbar;
      RangeSeekBar rangeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbar == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass, so a wrong root type yields
      // ClassCastException while a missing child yields the NullPointerException below.
      return new NumberSettingBinding((LinearLayout) rootView, rangeSeekbar, settingsTitle);
    }
    // If range_seekbar is absent, id still holds that id and settings_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
