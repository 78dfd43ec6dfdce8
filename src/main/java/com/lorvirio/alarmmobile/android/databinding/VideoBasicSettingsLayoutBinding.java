/*
 * Binds video_basic_settings_layout, a LinearLayout whose title and subtitle texts are found by
 * id. titleLayout is the root itself, so it and getRoot refer to the same view and need no lookup.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoBasicSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView settingsSubtitle;

  @NonNull
  public final AlarmTextView settingsTitle;

  @NonNull
  public final LinearLayout titleLayout;

  private VideoBasicSettingsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView settingsSubtitle, @NonNull AlarmTextView settingsTitle,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.settingsSubtitle = settingsSubtitle;
    this.settingsTitle = settingsTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBasicSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new LinearLayout rather than parent, which bind needs; a true
    // attachToParent then adds it by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.video_basic_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBasicSettingsLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the exception below.
    int id;
    // The subtitle is checked before the title, so if both are absent the exception names
    // settings_subtitle.
    missingId: {
      id = R.id.settings_subtitle;
      AlarmTextView settingsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubtitle == null) {
        break missingId;
      }

      id = R.id.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // Because titleLayout is the cast root, it can never be missing and sets no id, so the
      // missing-view message never names it; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout titleLayout = (LinearLayout) rootView;

      return new VideoBasicSettingsLayoutBinding((LinearLayout) rootView, settingsSubtitle,
          settingsTitle, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
