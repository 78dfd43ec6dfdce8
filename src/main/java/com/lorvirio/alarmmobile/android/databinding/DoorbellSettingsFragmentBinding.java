/*
 * Binds the doorbell settings screen. inflate builds the doorbell_settings_fragment layout and
 * passes its root to bind. bind looks up seven required views by id and stores them in final
 * fields of a new instance. The recording schedules block is wrapped by
 * DoorbellRecordingSchedulesBinding.bind, so this object holds that nested binding rather than the
 * raw view. If a required view is absent, bind stops at the first one in lookup order and throws a
 * NullPointerException naming its resource; otherwise getRoot returns the root FrameLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.fragment.NestSettingsLinearLayout;
import com.lorvirio.alarmmobile.android.view.LEDSettingsPage;

public final class DoorbellSettingsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to FrameLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LEDSettingsPage doorbellLedPage;

  @NonNull
  public final NestSettingsLinearLayout nestSettingsLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final FrameLayout recordingSchedulesFrameLayout;

  /**
   * Built in bind from the view with id recording_schedules_linear_layout; the views inside it are
   * reached through this binding.
   */
  @NonNull
  public final DoorbellRecordingSchedulesBinding recordingSchedulesLinearLayout;

  @NonNull
  public final RelativeLayout recordingSchedulesProgressBar;

  @NonNull
  public final LinearLayout settingsLinearLayout;

  private DoorbellSettingsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LEDSettingsPage doorbellLedPage, @NonNull NestSettingsLinearLayout nestSettingsLayout,
      @NonNull RelativeLayout progressBar, @NonNull FrameLayout recordingSchedulesFrameLayout,
      @NonNull DoorbellRecordingSchedulesBinding recordingSchedulesLinearLayout,
      @NonNull RelativeLayout recordingSchedulesProgressBar,
      @NonNull LinearLayout settingsLinearLayout) {
    this.rootView = rootView;
    this.doorbellLedPage = doorbellLedPage;
    this.nestSettingsLayout = nestSettingsLayout;
    this.progressBar = progressBar;
    this.recordingSchedulesFrameLayout = recordingSchedulesFrameLayout;
    this.recordingSchedulesLinearLayout = recordingSchedulesLinearLayout;
    this.recordingSchedulesProgressBar = recordingSchedulesProgressBar;
    this.settingsLinearLayout = settingsLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns root itself, which bind needs. The parent
    // still supplies layout params for root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.doorbell_settings_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Only the first absent id in this order is reported. With nest_settings_layout absent, bind
      // stops there even if later views are absent too.
      id = R.id.doorbell_led_page;
      LEDSettingsPage doorbellLedPage = ViewBindings.findChildViewById(rootView, id);
      if (doorbellLedPage == null) {
        break missingId;
      }

      id = R.id.nest_settings_layout;
      NestSettingsLinearLayout nestSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recording_schedules_frame_layout;
      FrameLayout recordingSchedulesFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesFrameLayout == null) {
        break missingId;
      }

      id = R.id.recording_schedules_linear_layout;
      View recordingSchedulesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesLinearLayout == null) {
        break missingId;
      }
      // The nested binding, not the found view, is what gets stored. It is built before the last
      // two lookups run.
      DoorbellRecordingSchedulesBinding binding_recordingSchedulesLinearLayout = DoorbellRecordingSchedulesBinding.bind(recordingSchedulesLinearLayout);

      id = R.id.recording_schedules_progress_bar;
      RelativeLayout recordingSchedulesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesProgressBar == null) {
        break missingId;
      }

      id = R.id.settings_linear_layout;
      LinearLayout settingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLinearLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new DoorbellSettingsFragmentBinding((FrameLayout) rootView, doorbellLedPage,
          nestSettingsLayout, progressBar, recordingSchedulesFrameLayout,
          binding_recordingSchedulesLinearLayout, recordingSchedulesProgressBar,
          settingsLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
