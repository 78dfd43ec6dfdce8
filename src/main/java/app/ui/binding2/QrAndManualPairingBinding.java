/*
 * Gives typed access to the views of the matter_collect_qr_and_manual_pairing_code_layout layout.
 * These include a divider section, a ComposeView, a BrandedEditText for the manual pairing code,
 * an ActionButton, several labels and an expand/collapse icon. inflate builds the layout and calls
 * bind, which looks up twelve children by id in a fixed order and wraps the divider_line view in a
 * DividerBinding. bind throws a NullPointerException naming the first absent view. Every view is
 * required, so no field of a returned binding is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.ui.binding3.DividerBinding;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QrAndManualPairingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the DividerBinding built from the divider_line view rather than the view; DividerBinding
   * comes from the binding3 package, not this one.
   */
  @NonNull
  public final DividerBinding dividerLine;

  @NonNull
  public final AlarmTextView dontHaveQrCodeLabel;

  @NonNull
  public final AlarmTextView enterManualPairingCodeInstructions;

  @NonNull
  public final AlarmTextView enterManualPairingCodeTitle;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final AlarmTextView manualPairingCodeError;

  @NonNull
  public final LinearLayout manualPairingCodeExpandableContainer;

  @NonNull
  public final BrandedEditText manualPairingCodeInput;

  /**
   * Typed only as View, so bind checks it against no narrower class and accepts any view type with
   * this id.
   */
  @NonNull
  public final View manualPairingCodeInputExpander;

  @NonNull
  public final ActionButton nextButton;

  @NonNull
  public final AlarmTextView scanDeviceTitle;

  /**
   * Stored as found; bind sets no content on this ComposeView, so what it shows must be supplied
   * by the caller.
   */
  @NonNull
  public final ComposeView scanQrCodeComposeView;

  /**
   * Private; bind is the only caller, and it passes the arguments only after each one has been
   * found.
   */
  private QrAndManualPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerBinding dividerLine, @NonNull AlarmTextView dontHaveQrCodeLabel,
      @NonNull AlarmTextView enterManualPairingCodeInstructions,
      @NonNull AlarmTextView enterManualPairingCodeTitle, @NonNull ImageView expandCollapseIcon,
      @NonNull AlarmTextView manualPairingCodeError,
      @NonNull LinearLayout manualPairingCodeExpandableContainer,
      @NonNull BrandedEditText manualPairingCodeInput,
      @NonNull View manualPairingCodeInputExpander, @NonNull ActionButton nextButton,
      @NonNull AlarmTextView scanDeviceTitle, @NonNull ComposeView scanQrCodeComposeView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.dontHaveQrCodeLabel = dontHaveQrCodeLabel;
    this.enterManualPairingCodeInstructions = enterManualPairingCodeInstructions;
    this.enterManualPairingCodeTitle = enterManualPairingCodeTitle;
    this.expandCollapseIcon = expandCollapseIcon;
    this.manualPairingCodeError = manualPairingCodeError;
    this.manualPairingCodeExpandableContainer = manualPairingCodeExpandableContainer;
    this.manualPairingCodeInput = manualPairingCodeInput;
    this.manualPairingCodeInputExpander = manualPairingCodeInputExpander;
    this.nextButton = nextButton;
    this.scanDeviceTitle = scanDeviceTitle;
    this.scanQrCodeComposeView = scanQrCodeComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrAndManualPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only as the layout-params reference; attachToRoot stays false, and attaching
    // is done by hand below.
    View root = inflater.inflate(LayoutIds.matter_collect_qr_and_manual_pairing_code_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrAndManualPairingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Each break skips the return and leaves id naming the failed lookup. For example, with
    // manual_pairing_code_input absent and everything before it present, seven lookups succeed and
    // the eighth breaks, so the message is built from ViewIds.manual_pairing_code_input.
    missingId: {
      id = ViewIds.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }
      // Runs right after its null check and before the remaining lookups, so DividerBinding.bind
      // never sees null and does its work even if a later required view turns out to be absent.
      DividerBinding binding_dividerLine = DividerBinding.bind(dividerLine);

      id = ViewIds.dont_have_qr_code_label;
      AlarmTextView dontHaveQrCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveQrCodeLabel == null) {
        break missingId;
      }

      id = ViewIds.enter_manual_pairing_code_instructions;
      AlarmTextView enterManualPairingCodeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (enterManualPairingCodeInstructions == null) {
        break missingId;
      }

      id = ViewIds.enter_manual_pairing_code_title;
      AlarmTextView enterManualPairingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (enterManualPairingCodeTitle == null) {
        break missingId;
      }

      id = ViewIds.expand_collapse_icon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_error;
      AlarmTextView manualPairingCodeError = ViewBindings.findChildViewById(rootView, id);
      if (manualPairingCodeError == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_expandable_container;
      // A view with this id that is not a LinearLayout fails with a ClassCastException at this
      // assignment, not with the missing-view message.
      LinearLayout manualPairingCodeExpandableContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualPairingCodeExpandableContainer == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_input;
      BrandedEditText manualPairingCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (manualPairingCodeInput == null) {
        break missingId;
      }

      id = ViewIds.manual_pairing_code_input_expander;
      View manualPairingCodeInputExpander = ViewBindings.findChildViewById(rootView, id);
      if (manualPairingCodeInputExpander == null) {
        break missingId;
      }

      id = ViewIds.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.scan_device_title;
      AlarmTextView scanDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceTitle == null) {
        break missingId;
      }

      id = ViewIds.scan_qr_code_compose_view;
      ComposeView scanQrCodeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeComposeView == null) {
        break missingId;
      }

      // Five of these arguments are AlarmTextView, so their order must match the constructor's
      // parameter list; a swap would still compile.
      return new QrAndManualPairingBinding((ConstraintLayout) rootView, binding_dividerLine,
          dontHaveQrCodeLabel, enterManualPairingCodeInstructions, enterManualPairingCodeTitle,
          expandCollapseIcon, manualPairingCodeError, manualPairingCodeExpandableContainer,
          manualPairingCodeInput, manualPairingCodeInputExpander, nextButton, scanDeviceTitle,
          scanQrCodeComposeView);
    }
    // Reached only by a break; getResourceName turns the failed id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
