/*
 * Creates or wraps one zone row, a LinearLayout with a checkbox container holding a zone name, a
 * checkbox, a warning glyph and a volume view. A divider sits alongside them. inflate builds the
 * row from audio_zone_checkbox_item and delegates to bind. bind checks six ids and throws a
 * NullPointerException naming the first one missing, so each field is non-null on any instance it
 * returns.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import audio.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.lorvirio.alarmmobile.feature.audio.ui.view.AudioVolumeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioZoneCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkboxContainer;

  /**
   * Found under card_divider, the only id here without the audio_ prefix.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AlarmTextView zoneName;

  @NonNull
  public final BrandedCheckBox zoneCheckBox;

  @NonNull
  public final ImageView warningGlyph;

  /**
   * Found under audio_volume_selector rather than an id matching the field name, so search for
   * that id when tracing this view in the layout.
   */
  @NonNull
  public final AudioVolumeView volumeView;

  /**
   * Private, so instances come only from bind. Argument order follows the fields, not the order of
   * the lookups in bind.
   */
  private AudioZoneCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkboxContainer, @NonNull View divider,
      @NonNull AlarmTextView zoneName, @NonNull BrandedCheckBox zoneCheckBox,
      @NonNull ImageView warningGlyph, @NonNull AudioVolumeView volumeView) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.divider = divider;
    this.zoneName = zoneName;
    this.zoneCheckBox = zoneCheckBox;
    this.warningGlyph = warningGlyph;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static AudioZoneCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself, which bind requires. The parent is
    // still used to build suitable layout params.
    View root = inflater.inflate(R.layout.audio_zone_checkbox_item, parent, false);
    // When attachToParent is true, the row is added to parent before binding, and the row root,
    // not the parent, is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioZoneCheckboxItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The checks run volume view first and divider last. If both the checkbox and the divider are
    // missing, only audio_zone_checkbox is reported.
    missingId: {
      id = R.id.audio_volume_selector;
      AudioVolumeView volumeView = (AudioVolumeView) ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.audio_zone_checkbox;
      BrandedCheckBox zoneCheckBox = (BrandedCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (zoneCheckBox == null) {
        break missingId;
      }

      id = R.id.audio_zone_checkbox_container;
      LinearLayout checkboxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.audio_zone_name;
      AlarmTextView zoneName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (zoneName == null) {
        break missingId;
      }

      id = R.id.audio_zone_warning_glyph;
      ImageView warningGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningGlyph == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // children were found.
      return new AudioZoneCheckboxItemBinding((LinearLayout) rootView, checkboxContainer, divider,
          zoneName, zoneCheckBox, warningGlyph, volumeView);
    }
    // Names the failed id in package:type/entry form; ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
