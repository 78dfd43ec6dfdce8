/*
 * Gives typed access to the six child views of the audio_zone_checkbox_item layout and to its
 * LinearLayout root. inflate builds the layout and forwards the root to bind. bind resolves each
 * child by id in declaration order and throws on the first one that is absent, so a returned
 * instance never holds a null reference.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.audio.ui.view.AudioVolumeView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class AudioZoneCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AudioVolumeView. bind accepts whatever view carries audio_volume_selector and fails
   * with ClassCastException if that view is of another class.
   */
  @NonNull
  public final AudioVolumeView audioVolumeSelector;

  @NonNull
  public final BrandedCheckBox audioZoneCheckbox;

  @NonNull
  public final LinearLayout audioZoneCheckboxContainer;

  @NonNull
  public final AlarmTextView audioZoneName;

  @NonNull
  public final ImageView audioZoneWarningGlyph;

  /**
   * Declared as plain View, so any view class under card_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View cardDivider;

  private AudioZoneCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioVolumeView audioVolumeSelector, @NonNull BrandedCheckBox audioZoneCheckbox,
      @NonNull LinearLayout audioZoneCheckboxContainer, @NonNull AlarmTextView audioZoneName,
      @NonNull ImageView audioZoneWarningGlyph, @NonNull View cardDivider) {
    this.rootView = rootView;
    this.audioVolumeSelector = audioVolumeSelector;
    this.audioZoneCheckbox = audioZoneCheckbox;
    this.audioZoneCheckboxContainer = audioZoneCheckboxContainer;
    this.audioZoneName = audioZoneName;
    this.audioZoneWarningGlyph = audioZoneWarningGlyph;
    this.cardDivider = cardDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it. Inflating with attachToRoot false and adding afterwards means the root passed to bind is
   * the item itself, not the parent.
   */
  @NonNull
  public static AudioZoneCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_zone_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioZoneCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the throw below with id still set to the
    // failing resource, so the error names the exact view missing from the layout.
    missingId: {
      id = R.id.audio_volume_selector;
      AudioVolumeView audioVolumeSelector = ViewBindings.findChildViewById(rootView, id);
      if (audioVolumeSelector == null) {
        break missingId;
      }

      id = R.id.audio_zone_checkbox;
      BrandedCheckBox audioZoneCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneCheckbox == null) {
        break missingId;
      }

      id = R.id.audio_zone_checkbox_container;
      LinearLayout audioZoneCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.audio_zone_name;
      AlarmTextView audioZoneName = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneName == null) {
        break missingId;
      }

      id = R.id.audio_zone_warning_glyph;
      ImageView audioZoneWarningGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioZoneWarningGlyph == null) {
        break missingId;
      }

      id = R.id.card_divider;
      View cardDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardDivider == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null; the root is cast to LinearLayout
      // here.
      return new AudioZoneCheckboxItemBinding((LinearLayout) rootView, audioVolumeSelector,
          audioZoneCheckbox, audioZoneCheckboxContainer, audioZoneName, audioZoneWarningGlyph,
          cardDivider);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
