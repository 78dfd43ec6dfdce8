/*
 * Binds a battery tile laid out as a ConstraintLayout that holds a progress bar, a status text, a
 * no-data icon and text, a content view and a nested header. inflate creates the tree from the
 * layout resource and hands its root to bind. bind finds the six children by id in order, wraps
 * the header view in its own TileHeaderBinding, and only then builds the instance. There is no
 * one-argument inflate, so callers always pass a parent or null together with the attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientProgressBarView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class AmbientCaregiverBatteryTileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AmbientProgressBarView batteryProgressBar;

  @NonNull
  public final AlarmTextView batteryStatus;

  @NonNull
  public final RtlImageView noBatteryDataIcon;

  @NonNull
  public final AlarmTextView noBatteryInfo;

  @NonNull
  public final View tileContent;

  @NonNull
  public final TileHeaderBinding tileHeader;

  private AmbientCaregiverBatteryTileBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AmbientProgressBarView batteryProgressBar,
      @NonNull final AlarmTextView batteryStatus,
      @NonNull final RtlImageView noBatteryDataIcon, @NonNull final AlarmTextView noBatteryInfo,
      @NonNull final View tileContent, @NonNull final TileHeaderBinding tileHeader) {
    this.rootView = rootView;
    this.batteryProgressBar = batteryProgressBar;
    this.batteryStatus = batteryStatus;
    this.noBatteryDataIcon = noBatteryDataIcon;
    this.noBatteryInfo = noBatteryInfo;
    this.tileContent = tileContent;
    this.tileHeader = tileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static AmbientCaregiverBatteryTileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true the root is
    // added by hand, so bind receives the tile root and not the parent.
    final View root = inflater.inflate(R.layout.ambient_care_giver_battery_tile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static AmbientCaregiverBatteryTileBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.battery_progress_bar;
      final AmbientProgressBarView batteryProgressBar = (AmbientProgressBarView) ViewBindings.findChildViewById(rootView, id);
      if (batteryProgressBar == null) {
        break missingId;
      }

      id = R.id.battery_status;
      final AlarmTextView batteryStatus = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.no_battery_data_icon;
      final RtlImageView noBatteryDataIcon = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (noBatteryDataIcon == null) {
        break missingId;
      }

      id = R.id.no_battery_info;
      final AlarmTextView noBatteryInfo = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (noBatteryInfo == null) {
        break missingId;
      }

      // tileContent is found but kept as a plain View with no cast, so its concrete class can
      // change in the layout without affecting this lookup.
      id = R.id.tile_content;
      final View tileContent = ViewBindings.findChildViewById(rootView, id);
      if (tileContent == null) {
        break missingId;
      }

      id = R.id.tile_header;
      final View tileHeader = ViewBindings.findChildViewById(rootView, id);
      if (tileHeader == null) {
        break missingId;
      }
      // The header is bound only after its own id check passes, so a missing tile_header is
      // reported by this class. Whatever TileHeaderBinding.bind does with views missing inside the
      // header happens before this tile is constructed.
      final TileHeaderBinding binding_tileHeader = TileHeaderBinding.bind(tileHeader);

      return new AmbientCaregiverBatteryTileBinding((ConstraintLayout) rootView,
          batteryProgressBar, batteryStatus, noBatteryDataIcon, noBatteryInfo, tileContent,
          binding_tileHeader);
    }
    // This point is reached only through a break, so id names the first required child whose
    // lookup failed. For example, with both battery_status and tile_header absent, the message
    // names battery_status, because tile_header is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
