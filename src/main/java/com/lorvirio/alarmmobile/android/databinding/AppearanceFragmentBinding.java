/*
 * Binds the header text and the dark mode radio layout of a ConstraintLayout appearance screen.
 * bind looks up the header first and the radio group second. It returns a binding only when both
 * exist, and otherwise throws with the name of the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.appearancesettings.view.AppearanceSettingsRadioButtonLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AppearanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView darkModeHeader;

  @NonNull
  public final AppearanceSettingsRadioButtonLayout darkModeRadioGroup;

  private AppearanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView darkModeHeader,
      @NonNull AppearanceSettingsRadioButtonLayout darkModeRadioGroup) {
    this.rootView = rootView;
    this.darkModeHeader = darkModeHeader;
    this.darkModeRadioGroup = darkModeRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppearanceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If dark_mode_header is absent, the radio group is never searched for, so a layout lacking
    // both views reports only the header.
    missingId: {
      id = R.id.dark_mode_header;
      AlarmTextView darkModeHeader = ViewBindings.findChildViewById(rootView, id);
      if (darkModeHeader == null) {
        break missingId;
      }

      id = R.id.dark_mode_radio_group;
      AppearanceSettingsRadioButtonLayout darkModeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (darkModeRadioGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // both children were found.
      return new AppearanceFragmentBinding((ConstraintLayout) rootView, darkModeHeader,
          darkModeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
