/*
 * Binds the nest_settings_layout screen: a ConstraintLayout root with account header and info
 * text, a sign-in button, a sign-out row, six chevron settings rows, a progress bar, a Group and
 * two dividers. inflate builds the tree and hands the root to bind. bind finds each of the
 * fourteen children by ID in a fixed order and throws on the first missing one. The two dividers
 * are wrapped in their own DividerBinding, so this binding holds other bindings.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.binding3.DividerBinding;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.view.BasicVideoSettingLayout;
import com.lorvirio.alarmmobile.android.view.ChevronSettingsRow;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.gms.common.SignInButton;

/** View binding for {@code @layout/nest_settings_layout}. */
public final class NestSettingsBinding implements ViewBinding {
  /**
   * Root of the screen, kept private and exposed through getRoot; bind casts the passed root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChevronSettingsRow addGoogleDevice;

  @NonNull
  public final ChevronSettingsRow googleCameraPermissions;

  /**
   * Filled from the google_device_notifications ID. The field and ID names differ, so trace this
   * view in the layout by the ID.
   */
  @NonNull
  public final ChevronSettingsRow googleCytaFen;

  @NonNull
  public final ChevronSettingsRow googleDeviceSettings;

  @NonNull
  public final AlarmTextView nestAccountHeader;

  @NonNull
  public final AlarmTextView nestAccountInfo;

  /**
   * Holds a DividerBinding over the divider view rather than the view itself, so code that needs
   * the view goes through that binding.
   */
  @NonNull
  public final DividerBinding nestAccountNameDivider;

  @NonNull
  public final SignInButton nestAccountSignInButton;

  /**
   * The view at nest_account_sign_out is a BasicVideoSettingLayout, not a ChevronSettingsRow; the
   * generic lookup throws ClassCastException if the class there differs.
   */
  @NonNull
  public final BasicVideoSettingLayout nestAccountSignOut;

  @NonNull
  public final DividerBinding nestAccountSignOutDivider;

  /**
   * A ConstraintLayout Group helper, found and required like any visible child.
   */
  @NonNull
  public final Group nestSettingsGroup;

  @NonNull
  public final ChevronSettingsRow otherLoginAccess;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ChevronSettingsRow unlinkGoogleAccount;

  /**
   * Parameters mirror bind's call order; the divider parameters take DividerBinding, not View.
   */
  private NestSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChevronSettingsRow addGoogleDevice,
      @NonNull ChevronSettingsRow googleCameraPermissions,
      @NonNull ChevronSettingsRow googleCytaFen,
      @NonNull ChevronSettingsRow googleDeviceSettings,
      @NonNull AlarmTextView nestAccountHeader, @NonNull AlarmTextView nestAccountInfo,
      @NonNull DividerBinding nestAccountNameDivider,
      @NonNull SignInButton nestAccountSignInButton,
      @NonNull BasicVideoSettingLayout nestAccountSignOut,
      @NonNull DividerBinding nestAccountSignOutDivider, @NonNull Group nestSettingsGroup,
      @NonNull ChevronSettingsRow otherLoginAccess, @NonNull BrandedProgressBar progressBar,
      @NonNull ChevronSettingsRow unlinkGoogleAccount) {
    this.rootView = rootView;
    this.addGoogleDevice = addGoogleDevice;
    this.googleCameraPermissions = googleCameraPermissions;
    this.googleCytaFen = googleCytaFen;
    this.googleDeviceSettings = googleDeviceSettings;
    this.nestAccountHeader = nestAccountHeader;
    this.nestAccountInfo = nestAccountInfo;
    this.nestAccountNameDivider = nestAccountNameDivider;
    this.nestAccountSignInButton = nestAccountSignInButton;
    this.nestAccountSignOut = nestAccountSignOut;
    this.nestAccountSignOutDivider = nestAccountSignOutDivider;
    this.nestSettingsGroup = nestSettingsGroup;
    this.otherLoginAccess = otherLoginAccess;
    this.progressBar = progressBar;
    this.unlinkGoogleAccount = unlinkGoogleAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate yields the layout root. Attaching below
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.nest_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID left in id.
    int id;
    // The fourteen lookups run in the order below. For example, a layout lacking only
    // nest_account_sign_out passes the first eight and reports nest_account_sign_out.
    missingId: {
      id = ViewIds.add_google_device;
      ChevronSettingsRow addGoogleDevice = ViewBindings.findChildViewById(rootView, id);
      if (addGoogleDevice == null) {
        break missingId;
      }

      id = ViewIds.google_camera_permissions;
      ChevronSettingsRow googleCameraPermissions = ViewBindings.findChildViewById(rootView, id);
      if (googleCameraPermissions == null) {
        break missingId;
      }

      id = ViewIds.google_device_notifications;
      ChevronSettingsRow googleCytaFen = ViewBindings.findChildViewById(rootView, id);
      if (googleCytaFen == null) {
        break missingId;
      }

      id = ViewIds.google_device_settings;
      ChevronSettingsRow googleDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (googleDeviceSettings == null) {
        break missingId;
      }

      id = ViewIds.nest_account_header;
      AlarmTextView nestAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountHeader == null) {
        break missingId;
      }

      id = ViewIds.nest_account_info;
      AlarmTextView nestAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountInfo == null) {
        break missingId;
      }

      id = ViewIds.nest_account_name_divider;
      // The divider is looked up as a plain View and wrapped by DividerBinding.bind only after the
      // null check, so that call never receives null.
      View nestAccountNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountNameDivider == null) {
        break missingId;
      }
      // An exception thrown by DividerBinding.bind is not caught here and leaves this method as it
      // is, outside the missing-ID path.
      DividerBinding binding_nestAccountNameDivider = DividerBinding.bind(nestAccountNameDivider);

      id = ViewIds.nest_account_sign_in_button;
      SignInButton nestAccountSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountSignInButton == null) {
        break missingId;
      }

      id = ViewIds.nest_account_sign_out;
      BasicVideoSettingLayout nestAccountSignOut = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountSignOut == null) {
        break missingId;
      }

      id = ViewIds.nest_account_sign_out_divider;
      View nestAccountSignOutDivider = ViewBindings.findChildViewById(rootView, id);
      if (nestAccountSignOutDivider == null) {
        break missingId;
      }
      // The second divider gets its own DividerBinding instance, separate from the name divider's.
      DividerBinding binding_nestAccountSignOutDivider = DividerBinding.bind(nestAccountSignOutDivider);

      id = ViewIds.nest_settings_group;
      Group nestSettingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (nestSettingsGroup == null) {
        break missingId;
      }

      id = ViewIds.other_login_access;
      ChevronSettingsRow otherLoginAccess = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginAccess == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      // BrandedProgressBar is required like every other child, so a layout without progress_bar
      // fails bind even if nothing else is missing.
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.unlink_google_account;
      ChevronSettingsRow unlinkGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (unlinkGoogleAccount == null) {
        break missingId;
      }

      // The two DividerBinding objects, not the raw divider views, go to the constructor.
      return new NestSettingsBinding((ConstraintLayout) rootView, addGoogleDevice,
          googleCameraPermissions, googleCytaFen, googleDeviceSettings, nestAccountHeader,
          nestAccountInfo, binding_nestAccountNameDivider, nestAccountSignInButton, nestAccountSignOut,
          binding_nestAccountSignOutDivider, nestSettingsGroup, otherLoginAccess, progressBar,
          unlinkGoogleAccount);
    }
    // getResourceName resolves the int ID into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
