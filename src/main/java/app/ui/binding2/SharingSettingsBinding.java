/*
 * Binds a NestedScrollView-rooted sharing settings screen and exposes its twelve required
 * children: three AmbientSettingsRowItem rows, a caregiver RecyclerView, five AlarmTextView
 * labels, two buttons and a divider. bind looks up each id in the order written, which is
 * alphabetical by id name, stops at the first one missing and throws a NullPointerException
 * holding that id's resource name. When all twelve are found it casts the root and passes them to
 * the private constructor in the same order as its fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.AmbientSettingsRowItem;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class SharingSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AmbientSettingsRowItem activitySharingRow;

  @NonNull
  public final RecyclerView caregiverRecycler;

  @NonNull
  public final AlarmTextView changeDeviceInstruction;

  @NonNull
  public final AlarmTextView dataSharingPreferences;

  @NonNull
  public final AlarmButton goToSubscribers;

  @NonNull
  public final AmbientSettingsRowItem locationSharingRow;

  @NonNull
  public final AmbientSettingsRowItem shareAmbientDataRow;

  @NonNull
  public final AlarmTextView sharingCareGiversMessage;

  @NonNull
  public final AlarmTextView sharingDescription;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View sharingInfoDivider;

  @NonNull
  public final AlarmTextView sharingInfoText;

  @NonNull
  public final ActionButton useThisDeviceButton;

  /**
   * Five AlarmTextView and three AmbientSettingsRowItem parameters share types, so a misordered
   * argument still compiles and silently binds the wrong view; bind must keep this exact sequence.
   */
  private SharingSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AmbientSettingsRowItem activitySharingRow,
      @NonNull RecyclerView caregiverRecycler, @NonNull AlarmTextView changeDeviceInstruction,
      @NonNull AlarmTextView dataSharingPreferences, @NonNull AlarmButton goToSubscribers,
      @NonNull AmbientSettingsRowItem locationSharingRow,
      @NonNull AmbientSettingsRowItem shareAmbientDataRow,
      @NonNull AlarmTextView sharingCareGiversMessage, @NonNull AlarmTextView sharingDescription,
      @NonNull View sharingInfoDivider, @NonNull AlarmTextView sharingInfoText,
      @NonNull ActionButton useThisDeviceButton) {
    this.rootView = rootView;
    this.activitySharingRow = activitySharingRow;
    this.caregiverRecycler = caregiverRecycler;
    this.changeDeviceInstruction = changeDeviceInstruction;
    this.dataSharingPreferences = dataSharingPreferences;
    this.goToSubscribers = goToSubscribers;
    this.locationSharingRow = locationSharingRow;
    this.shareAmbientDataRow = shareAmbientDataRow;
    this.sharingCareGiversMessage = sharingCareGiversMessage;
    this.sharingDescription = sharingDescription;
    this.sharingInfoDivider = sharingInfoDivider;
    this.sharingInfoText = sharingInfoText;
    this.useThisDeviceButton = useThisDeviceButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingSettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // The search stops at the first absent id, e.g. if the caregiver recycler and the
      // use-this-device button are both missing, only the recycler's id is reported.
      id = ViewIds.activity_sharing_row_item;
      AmbientSettingsRowItem activitySharingRow = ViewBindings.findChildViewById(rootView, id);
      if (activitySharingRow == null) {
        break missingId;
      }

      id = ViewIds.caregiver_recycler_view;
      RecyclerView caregiverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (caregiverRecycler == null) {
        break missingId;
      }

      id = ViewIds.change_device_instruction;
      AlarmTextView changeDeviceInstruction = ViewBindings.findChildViewById(rootView, id);
      if (changeDeviceInstruction == null) {
        break missingId;
      }

      id = ViewIds.data_sharing_preferences;
      AlarmTextView dataSharingPreferences = ViewBindings.findChildViewById(rootView, id);
      if (dataSharingPreferences == null) {
        break missingId;
      }

      id = ViewIds.go_to_subscribers_fragment;
      AlarmButton goToSubscribers = ViewBindings.findChildViewById(rootView, id);
      if (goToSubscribers == null) {
        break missingId;
      }

      id = ViewIds.location_sharing_row_item;
      AmbientSettingsRowItem locationSharingRow = ViewBindings.findChildViewById(rootView, id);
      if (locationSharingRow == null) {
        break missingId;
      }

      id = ViewIds.share_ambient_data_row_item;
      AmbientSettingsRowItem shareAmbientDataRow = ViewBindings.findChildViewById(rootView, id);
      if (shareAmbientDataRow == null) {
        break missingId;
      }

      id = ViewIds.sharing_care_givers_message;
      AlarmTextView sharingCareGiversMessage = ViewBindings.findChildViewById(rootView, id);
      if (sharingCareGiversMessage == null) {
        break missingId;
      }

      id = ViewIds.sharing_description;
      AlarmTextView sharingDescription = ViewBindings.findChildViewById(rootView, id);
      if (sharingDescription == null) {
        break missingId;
      }

      id = ViewIds.sharing_info_divider;
      // Unlike its neighbours it is not cast to a widget type, matching the plain View field.
      View sharingInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (sharingInfoDivider == null) {
        break missingId;
      }

      id = ViewIds.sharing_info_text;
      AlarmTextView sharingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (sharingInfoText == null) {
        break missingId;
      }

      id = ViewIds.use_this_device_button;
      ActionButton useThisDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (useThisDeviceButton == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a NestedScrollView; the argument
      // order matches the constructor's parameters.
      return new SharingSettingsBinding((NestedScrollView) rootView,
          activitySharingRow,
          caregiverRecycler,
          changeDeviceInstruction,
          dataSharingPreferences,
          goToSubscribers,
          locationSharingRow,
          shareAmbientDataRow,
          sharingCareGiversMessage,
          sharingDescription,
          sharingInfoDivider,
          sharingInfoText,
          useThisDeviceButton);
    }
    // id holds the last assigned value, which is the failing lookup since every assignment
    // precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
