/*
 * Gives typed access to the views of LayoutIds.security_fragment_scrollable_content, whose root is
 * a ScrollView. inflate builds the tree and calls bind, and bind looks up seventeen children in a
 * fixed order. Every lookup is required: the first one that finds nothing ends the call with a
 * NullPointerException naming its id. The root itself is exposed twice, through getRoot and
 * through the scrollView field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class SecurityScrollableContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Kept as the ViewStub itself; the binding never inflates it, so views the stub would produce
   * are not reachable through this class.
   */
  @NonNull
  public final ViewStub armingButtonsStub;

  @NonNull
  public final ImageView armingCurrentStateIcon;

  @NonNull
  public final AlarmTextView armingCurrentStateText;

  @NonNull
  public final LinearLayout armingStateLayout;

  @NonNull
  public final LinearLayout armingStatesList;

  @NonNull
  public final AlarmButton bypassSensors;

  @NonNull
  public final View divider;

  @NonNull
  public final BoundedLinearLayout featureScreenPanicButton;

  @NonNull
  public final AlarmTextView partitionName;

  /**
   * Same object as rootView, filled by casting the root in bind rather than by a lookup, so it can
   * never be missing.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AlarmButton selectAllButton;

  @NonNull
  public final SensorStatusView sensorList;

  @NonNull
  public final AlarmTextView raldeTo;

  @NonNull
  public final RtlImageView raldeToGotoArrow;

  @NonNull
  public final ImageView raldeToIcon;

  @NonNull
  public final ConstraintLayout raldeToRow;

  @NonNull
  public final AlarmTextView raldeToStatus;

  private SecurityScrollableContentBinding(@NonNull ScrollView rootView,
      @NonNull ViewStub armingButtonsStub, @NonNull ImageView armingCurrentStateIcon,
      @NonNull AlarmTextView armingCurrentStateText, @NonNull LinearLayout armingStateLayout,
      @NonNull LinearLayout armingStatesList, @NonNull AlarmButton bypassSensors,
      @NonNull View divider, @NonNull BoundedLinearLayout featureScreenPanicButton,
      @NonNull AlarmTextView partitionName, @NonNull ScrollView scrollView,
      @NonNull AlarmButton selectAllButton, @NonNull SensorStatusView sensorList,
      @NonNull AlarmTextView raldeTo, @NonNull RtlImageView raldeToGotoArrow,
      @NonNull ImageView raldeToIcon, @NonNull ConstraintLayout raldeToRow,
      @NonNull AlarmTextView raldeToStatus) {
    this.rootView = rootView;
    this.armingButtonsStub = armingButtonsStub;
    this.armingCurrentStateIcon = armingCurrentStateIcon;
    this.armingCurrentStateText = armingCurrentStateText;
    this.armingStateLayout = armingStateLayout;
    this.armingStatesList = armingStatesList;
    this.bypassSensors = bypassSensors;
    this.divider = divider;
    this.featureScreenPanicButton = featureScreenPanicButton;
    this.partitionName = partitionName;
    this.scrollView = scrollView;
    this.selectAllButton = selectAllButton;
    this.sensorList = sensorList;
    this.raldeTo = raldeTo;
    this.raldeToGotoArrow = raldeToGotoArrow;
    this.raldeToIcon = raldeToIcon;
    this.raldeToRow = raldeToRow;
    this.raldeToStatus = raldeToStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the ScrollView root and not the parent;
    // the explicit addView below does the attaching when asked.
    View root = inflater.inflate(LayoutIds.security_fragment_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityScrollableContentBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    // Lookups run in the order of the constructor's parameters; a missing view breaks out of the
    // block, so later views are never looked up and id names the first one that failed.
    missingId: {
      id = ViewIds.arming_buttons_stub;
      ViewStub armingButtonsStub = ViewBindings.findChildViewById(rootView, id);
      if (armingButtonsStub == null) {
        break missingId;
      }

      id = ViewIds.arming_current_state_icon;
      ImageView armingCurrentStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (armingCurrentStateIcon == null) {
        break missingId;
      }

      id = ViewIds.arming_current_state_text;
      AlarmTextView armingCurrentStateText = ViewBindings.findChildViewById(rootView, id);
      if (armingCurrentStateText == null) {
        break missingId;
      }

      id = ViewIds.arming_state_layout;
      LinearLayout armingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (armingStateLayout == null) {
        break missingId;
      }

      id = ViewIds.arming_states_list;
      LinearLayout armingStatesList = ViewBindings.findChildViewById(rootView, id);
      if (armingStatesList == null) {
        break missingId;
      }

      id = ViewIds.bypass_sensors;
      AlarmButton bypassSensors = ViewBindings.findChildViewById(rootView, id);
      if (bypassSensors == null) {
        break missingId;
      }

      // Here the divider is a required plain View, while GaldaLixBinding reads the same
      // ViewIds.divider as an optional Guideline. The expected type is fixed per layout.
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.feature_screen_panic_button;
      BoundedLinearLayout featureScreenPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (featureScreenPanicButton == null) {
        break missingId;
      }

      id = ViewIds.partition_name;
      AlarmTextView partitionName = ViewBindings.findChildViewById(rootView, id);
      if (partitionName == null) {
        break missingId;
      }

      // No lookup is done for the scroll view: the root is cast directly, which throws
      // ClassCastException if it is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.select_all_button;
      AlarmButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = ViewIds.sensor_list;
      SensorStatusView sensorList = ViewBindings.findChildViewById(rootView, id);
      if (sensorList == null) {
        break missingId;
      }

      // The raldeTo fields are filled from the smart_arming ids; the field names and the ids
      // differ, so a layout change must be matched against these ids and not the field names.
      id = ViewIds.smart_arming;
      AlarmTextView raldeTo = ViewBindings.findChildViewById(rootView, id);
      if (raldeTo == null) {
        break missingId;
      }

      id = ViewIds.smart_arming_goto_arrow;
      RtlImageView raldeToGotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (raldeToGotoArrow == null) {
        break missingId;
      }

      id = ViewIds.smart_arming_icon;
      ImageView raldeToIcon = ViewBindings.findChildViewById(rootView, id);
      if (raldeToIcon == null) {
        break missingId;
      }

      id = ViewIds.smart_arming_row;
      ConstraintLayout raldeToRow = ViewBindings.findChildViewById(rootView, id);
      if (raldeToRow == null) {
        break missingId;
      }

      id = ViewIds.smart_arming_status;
      AlarmTextView raldeToStatus = ViewBindings.findChildViewById(rootView, id);
      if (raldeToStatus == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both fields hold the same ScrollView.
      return new SecurityScrollableContentBinding((ScrollView) rootView, armingButtonsStub,
          armingCurrentStateIcon, armingCurrentStateText, armingStateLayout, armingStatesList,
          bypassSensors, divider, featureScreenPanicButton, partitionName, scrollView,
          selectAllButton, sensorList, raldeTo, raldeToGotoArrow, raldeToIcon,
          raldeToRow, raldeToStatus);
    }
    // Runs only after a break and builds the message from the resource name of the id that was
    // last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
