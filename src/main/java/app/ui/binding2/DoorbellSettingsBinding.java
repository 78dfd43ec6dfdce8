/*
 * Binds a FrameLayout settings screen made up of an LED settings page, a settings layout, two
 * progress-bar containers, a recording-schedules frame with a nested schedules binding, and a
 * linear settings container. inflate builds the tree from doorbell_settings_fragment and forwards
 * it to bind, and bind can also be called on a root that already exists. bind searches seven ids
 * in a fixed order and wraps the schedules view with RecordingSchedulesBinding. It calls the
 * private constructor only after every lookup succeeds, so all eight fields are set together and
 * none is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.fragment.NestSettingsLinearLayout;
import com.lorvirio.alarmmobile.android.view.LEDSettingsPage;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DoorbellSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LEDSettingsPage ledSettingsPage;

  @NonNull
  public final NestSettingsLinearLayout nestSettingsLayout;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final FrameLayout recordingSchedulesFrame;

  /**
   * A nested binding rather than a raw view; the schedules layout's own children are reached
   * through it.
   */
  @NonNull
  public final RecordingSchedulesBinding recordingSchedules;

  @NonNull
  public final RelativeLayout recordingSchedulesProgressBar;

  @NonNull
  public final LinearLayout settingsLinearLayout;

  private DoorbellSettingsBinding(@NonNull FrameLayout root, @NonNull LEDSettingsPage ledSettingsPage,
      @NonNull NestSettingsLinearLayout nestSettingsLayout, @NonNull RelativeLayout progressBar,
      @NonNull FrameLayout recordingSchedulesFrame, @NonNull RecordingSchedulesBinding recordingSchedules,
      @NonNull RelativeLayout recordingSchedulesProgressBar,
      @NonNull LinearLayout settingsLinearLayout) {
    this.root = root;
    this.ledSettingsPage = ledSettingsPage;
    this.nestSettingsLayout = nestSettingsLayout;
    this.progressBar = progressBar;
    this.recordingSchedulesFrame = recordingSchedulesFrame;
    this.recordingSchedules = recordingSchedules;
    this.recordingSchedulesProgressBar = recordingSchedulesProgressBar;
    this.settingsLinearLayout = settingsLinearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DoorbellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is left to the addView call below, so
    // it depends on attachToParent alone.
    View root = inflater.inflate(R2.LayoutIds.doorbell_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoorbellSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The first null result ends the search; for example, if progress_bar is missing, the LED page
    // and settings layout are found, id remains progress_bar, and the four later lookups,
    // including the nested bind, never run.
    missingId: {
      id = R2.ViewIds.doorbell_led_page;
      LEDSettingsPage ledSettingsPage = (LEDSettingsPage) ViewBindings.findChildViewById(rootView, id);
      if (ledSettingsPage == null) {
        break missingId;
      }

      id = R2.ViewIds.nest_settings_layout;
      NestSettingsLinearLayout nestSettingsLayout = (NestSettingsLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.progress_bar;
      RelativeLayout progressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.recording_schedules_frame_layout;
      FrameLayout recordingSchedulesFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesFrame == null) {
        break missingId;
      }

      id = R2.ViewIds.recording_schedules_linear_layout;
      View recordingSchedules = ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedules == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, before the last two lookups; anything
      // it throws passes straight out of this method, because only null results are routed to the
      // labeled break.
      RecordingSchedulesBinding binding_recordingSchedules = RecordingSchedulesBinding.bind(recordingSchedules);

      id = R2.ViewIds.recording_schedules_progress_bar;
      RelativeLayout recordingSchedulesProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordingSchedulesProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.settings_linear_layout;
      LinearLayout settingsLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLinearLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails on this cast with ClassCastException.
      return new DoorbellSettingsBinding((FrameLayout) rootView, ledSettingsPage, nestSettingsLayout,
          progressBar, recordingSchedulesFrame, binding_recordingSchedules,
          recordingSchedulesProgressBar, settingsLinearLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
