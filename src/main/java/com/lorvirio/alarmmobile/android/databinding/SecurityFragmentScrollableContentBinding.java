/*
 * Holds typed references to the security_fragment_scrollable_content layout. Its ScrollView root
 * contains arming state views, a ViewStub for arming buttons, sensor controls, a panic button
 * container and a smart_arming row. inflate delegates to bind, which looks up sixteen child views
 * by id in declaration order and stops at the first missing one, reporting its resource name. One
 * field, scrollableContent, is not looked up but is the root cast to ScrollView, so it is the same
 * object getRoot returns. A returned binding therefore has all seventeen public view fields
 * non-null.
 */
package com.lorvirio.alarmmobile.android.databinding;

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

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.security.view.SensorStatusView;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class SecurityFragmentScrollableContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the tree, so this
   * field keeps pointing at the detached stub, not at the inflated content.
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

  /**
   * Bound as a plain View, so any widget type carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BoundedLinearLayout featureScreenPanicButton;

  @NonNull
  public final AlarmTextView partitionName;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final AlarmButton selectAllButton;

  @NonNull
  public final SensorStatusView sensorList;

  /**
   * This field and the three raldeTo fields after it are bound to views whose ids start with
   * smart_arming, so the field names and the layout ids differ.
   */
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

  private SecurityFragmentScrollableContentBinding(@NonNull ScrollView rootView,
      @NonNull ViewStub armingButtonsStub, @NonNull ImageView armingCurrentStateIcon,
      @NonNull AlarmTextView armingCurrentStateText, @NonNull LinearLayout armingStateLayout,
      @NonNull LinearLayout armingStatesList, @NonNull AlarmButton bypassSensors,
      @NonNull View divider, @NonNull BoundedLinearLayout featureScreenPanicButton,
      @NonNull AlarmTextView partitionName, @NonNull ScrollView scrollableContent,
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
    this.scrollableContent = scrollableContent;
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
  public static SecurityFragmentScrollableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. The explicit addView below then attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.security_fragment_scrollable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityFragmentScrollableContentBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the first lookup that returned null; views after it are
    // never searched.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. If, say, arming_states_list
      // and divider were both missing, only arming_states_list would be reported.
      id = R.id.arming_buttons_stub;
      ViewStub armingButtonsStub = ViewBindings.findChildViewById(rootView, id);
      if (armingButtonsStub == null) {
        break missingId;
      }

      id = R.id.arming_current_state_icon;
      ImageView armingCurrentStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (armingCurrentStateIcon == null) {
        break missingId;
      }

      id = R.id.arming_current_state_text;
      AlarmTextView armingCurrentStateText = ViewBindings.findChildViewById(rootView, id);
      if (armingCurrentStateText == null) {
        break missingId;
      }

      id = R.id.arming_state_layout;
      LinearLayout armingStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (armingStateLayout == null) {
        break missingId;
      }

      id = R.id.arming_states_list;
      LinearLayout armingStatesList = ViewBindings.findChildViewById(rootView, id);
      if (armingStatesList == null) {
        break missingId;
      }

      id = R.id.bypass_sensors;
      AlarmButton bypassSensors = ViewBindings.findChildViewById(rootView, id);
      if (bypassSensors == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feature_screen_panic_button;
      BoundedLinearLayout featureScreenPanicButton = ViewBindings.findChildViewById(rootView, id);
      if (featureScreenPanicButton == null) {
        break missingId;
      }

      id = R.id.partition_name;
      AlarmTextView partitionName = ViewBindings.findChildViewById(rootView, id);
      if (partitionName == null) {
        break missingId;
      }

      // Taken from the root rather than found by id. It sits before the id update for
      // select_all_button, so it never changes id or triggers a break.
      ScrollView scrollableContent = (ScrollView) rootView;

      id = R.id.select_all_button;
      AlarmButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.sensor_list;
      SensorStatusView sensorList = ViewBindings.findChildViewById(rootView, id);
      if (sensorList == null) {
        break missingId;
      }

      // From here on, the lookup ids are the smart_arming ones, stored under the raldeTo names.
      id = R.id.smart_arming;
      AlarmTextView raldeTo = ViewBindings.findChildViewById(rootView, id);
      if (raldeTo == null) {
        break missingId;
      }

      id = R.id.smart_arming_goto_arrow;
      RtlImageView raldeToGotoArrow = ViewBindings.findChildViewById(rootView, id);
      if (raldeToGotoArrow == null) {
        break missingId;
      }

      id = R.id.smart_arming_icon;
      ImageView raldeToIcon = ViewBindings.findChildViewById(rootView, id);
      if (raldeToIcon == null) {
        break missingId;
      }

      id = R.id.smart_arming_row;
      ConstraintLayout raldeToRow = ViewBindings.findChildViewById(rootView, id);
      if (raldeToRow == null) {
        break missingId;
      }

      id = R.id.smart_arming_status;
      AlarmTextView raldeToStatus = ViewBindings.findChildViewById(rootView, id);
      if (raldeToStatus == null) {
        break missingId;
      }

      // rootView is cast twice, once above for scrollableContent and once here, so both fields
      // refer to one ScrollView.
      return new SecurityFragmentScrollableContentBinding((ScrollView) rootView, armingButtonsStub,
          armingCurrentStateIcon, armingCurrentStateText, armingStateLayout, armingStatesList,
          bypassSensors, divider, featureScreenPanicButton, partitionName, scrollableContent,
          selectAllButton, sensorList, raldeTo, raldeToGotoArrow, raldeToIcon,
          raldeToRow, raldeToStatus);
    }
    // getResourceName converts the saved id into a package:type/name string, which is what the
    // message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
