/*
 * Gives typed access to the 23 views of a wifi setup screen whose root is a ConstraintLayout: text
 * inputs and dropdowns with their labels, layouts and error texts, a connect button, a progress
 * view, a manual setup section and a message card. bind looks every view up by id, one at a time
 * in alphabetical order of id name, and passes all of them to the private constructor in that same
 * order. The first id that finds nothing stops the lookups and becomes the NullPointerException
 * message, so the later ids are never checked. Once built, every field is final and points into
 * the tree under the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.view.SecureTextInputEditText;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class WifiSetupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton connectButton;

  /**
   * Unlike the other TextInputLayout fields, this one is found by an id without the wifi_ prefix.
   */
  @NonNull
  public final TextInputLayout encryptionSpinnerContainer;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final BrandedProgressBar loadingView;

  @NonNull
  public final MaterialCardView manualSetupCard;

  @NonNull
  public final AlarmTextView manualSetupDescription;

  @NonNull
  public final AlarmTextView manualSetupHeader;

  /**
   * A ScrollView below the root; any views inside it are still found by bind's lookups, since the
   * search covers every level below the root.
   */
  @NonNull
  public final ScrollView manualSetupView;

  @NonNull
  public final MaterialCardView wifiDropdownSelectionMessageCard;

  @NonNull
  public final AlarmTextView wifiDropdownSelectionMessageText;

  @NonNull
  public final AlarmTextView wifiEncryptionLabel;

  @NonNull
  public final MaterialAutoCompleteTextView wifiEncryptionSpinner;

  @NonNull
  public final AlarmTextView wifiNameErrorMessage;

  /**
   * The name and password inputs share the SecureTextInputEditText type; each has a matching
   * label, TextInputLayout and error text field.
   */
  @NonNull
  public final SecureTextInputEditText wifiNameInput;

  @NonNull
  public final AlarmTextView wifiNameLabel;

  @NonNull
  public final TextInputLayout wifiNameLayout;

  @NonNull
  public final AlarmTextView wifiPasswordErrorMessage;

  @NonNull
  public final SecureTextInputEditText wifiPasswordInput;

  @NonNull
  public final AlarmTextView wifiPasswordLabel;

  @NonNull
  public final TextInputLayout wifiPasswordLayout;

  @NonNull
  public final AlarmTextView wifiSecurityLabel;

  @NonNull
  public final MaterialAutoCompleteTextView wifiSecuritySpinner;

  @NonNull
  public final TextInputLayout wifiSecuritySpinnerContainer;

  /**
   * Parameters follow the field order, and the call in bind must match it, since many neighbouring
   * parameters share a type and a swap would still compile.
   */
  private WifiSetupBinding(@NonNull ConstraintLayout rootView, @NonNull ActionButton connectButton,
      @NonNull TextInputLayout encryptionSpinnerContainer, @NonNull ImageView infoIcon,
      @NonNull BrandedProgressBar loadingView, @NonNull MaterialCardView manualSetupCard,
      @NonNull AlarmTextView manualSetupDescription, @NonNull AlarmTextView manualSetupHeader,
      @NonNull ScrollView manualSetupView,
      @NonNull MaterialCardView wifiDropdownSelectionMessageCard,
      @NonNull AlarmTextView wifiDropdownSelectionMessageText,
      @NonNull AlarmTextView wifiEncryptionLabel,
      @NonNull MaterialAutoCompleteTextView wifiEncryptionSpinner,
      @NonNull AlarmTextView wifiNameErrorMessage,
      @NonNull SecureTextInputEditText wifiNameInput, @NonNull AlarmTextView wifiNameLabel,
      @NonNull TextInputLayout wifiNameLayout,
      @NonNull AlarmTextView wifiPasswordErrorMessage,
      @NonNull SecureTextInputEditText wifiPasswordInput,
      @NonNull AlarmTextView wifiPasswordLabel, @NonNull TextInputLayout wifiPasswordLayout,
      @NonNull AlarmTextView wifiSecurityLabel,
      @NonNull MaterialAutoCompleteTextView wifiSecuritySpinner,
      @NonNull TextInputLayout wifiSecuritySpinnerContainer) {
    // Each assignment stores a reference; the views themselves stay in the view tree under
    // rootView.
    this.rootView = rootView;
    this.connectButton = connectButton;
    this.encryptionSpinnerContainer = encryptionSpinnerContainer;
    this.infoIcon = infoIcon;
    this.loadingView = loadingView;
    this.manualSetupCard = manualSetupCard;
    this.manualSetupDescription = manualSetupDescription;
    this.manualSetupHeader = manualSetupHeader;
    this.manualSetupView = manualSetupView;
    this.wifiDropdownSelectionMessageCard = wifiDropdownSelectionMessageCard;
    this.wifiDropdownSelectionMessageText = wifiDropdownSelectionMessageText;
    this.wifiEncryptionLabel = wifiEncryptionLabel;
    this.wifiEncryptionSpinner = wifiEncryptionSpinner;
    this.wifiNameErrorMessage = wifiNameErrorMessage;
    this.wifiNameInput = wifiNameInput;
    this.wifiNameLabel = wifiNameLabel;
    this.wifiNameLayout = wifiNameLayout;
    this.wifiPasswordErrorMessage = wifiPasswordErrorMessage;
    this.wifiPasswordInput = wifiPasswordInput;
    this.wifiPasswordLabel = wifiPasswordLabel;
    this.wifiPasswordLayout = wifiPasswordLayout;
    this.wifiSecurityLabel = wifiSecurityLabel;
    this.wifiSecuritySpinner = wifiSecuritySpinner;
    this.wifiSecuritySpinnerContainer = wifiSecuritySpinnerContainer;
  }

  /**
   * Returns the same ConstraintLayout that bind received, after its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root that has already been inflated; nothing here inflates or attaches views.
   */
  @NonNull
  public static WifiSetupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.connect_button;
      // findChildViewById walks the children of rootView in index order and returns the first
      // descendant with the id, so with duplicate ids the one in the earlier child subtree is
      // bound.
      ActionButton connectButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = R2.ViewIds.encryption_spinner_container;
      // Casting before the null check is harmless for an absent view, because casting null never
      // throws; only a view of the wrong type throws ClassCastException here.
      TextInputLayout encryptionSpinnerContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (encryptionSpinnerContainer == null) {
        break missingId;
      }

      id = R2.ViewIds.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.loading_view;
      BrandedProgressBar loadingView = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R2.ViewIds.manual_setup_card;
      // Example: if only manual_setup_card and wifi_name_input are absent, bind stops here and the
      // message names manual_setup_card; wifi_name_input is never checked.
      MaterialCardView manualSetupCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (manualSetupCard == null) {
        break missingId;
      }

      id = R2.ViewIds.manual_setup_description;
      AlarmTextView manualSetupDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (manualSetupDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.manual_setup_header;
      AlarmTextView manualSetupHeader = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (manualSetupHeader == null) {
        break missingId;
      }

      id = R2.ViewIds.manual_setup_view;
      // manual_setup_view must be a ScrollView for this cast to pass.
      ScrollView manualSetupView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (manualSetupView == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_dropdown_selection_message_card;
      // The message card is looked up before its text, so if the card is absent the text is not
      // checked.
      MaterialCardView wifiDropdownSelectionMessageCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (wifiDropdownSelectionMessageCard == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_dropdown_selection_message_text;
      AlarmTextView wifiDropdownSelectionMessageText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiDropdownSelectionMessageText == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_encryption_label;
      AlarmTextView wifiEncryptionLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiEncryptionLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_encryption_spinner;
      // Both dropdown fields are MaterialAutoCompleteTextView views, each with a TextInputLayout
      // container field beside it.
      MaterialAutoCompleteTextView wifiEncryptionSpinner = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiEncryptionSpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_name_error_message;
      AlarmTextView wifiNameErrorMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameErrorMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_name_input;
      // Each lookup starts again from rootView, so views found earlier are not used to narrow the
      // search.
      SecureTextInputEditText wifiNameInput = (SecureTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameInput == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_name_label;
      AlarmTextView wifiNameLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_name_layout;
      TextInputLayout wifiNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiNameLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_password_error_message;
      AlarmTextView wifiPasswordErrorMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordErrorMessage == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_password_input;
      // The password input is looked up after every wifi_name_ id, so an absent name view is
      // reported ahead of an absent password view.
      SecureTextInputEditText wifiPasswordInput = (SecureTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordInput == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_password_label;
      AlarmTextView wifiPasswordLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_password_layout;
      TextInputLayout wifiPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswordLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_security_label;
      AlarmTextView wifiSecurityLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiSecurityLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_security_spinner;
      MaterialAutoCompleteTextView wifiSecuritySpinner = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (wifiSecuritySpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.wifi_security_spinner_container;
      // This is the last lookup; reaching the return means all 23 ids were found.
      TextInputLayout wifiSecuritySpinnerContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (wifiSecuritySpinnerContainer == null) {
        break missingId;
      }

      // The root cast here is the only check that it is a ConstraintLayout, and it runs after all
      // lookups, so absent views are always reported before a wrong root type.
      return new WifiSetupBinding((ConstraintLayout) rootView, connectButton,
          encryptionSpinnerContainer, infoIcon, loadingView, manualSetupCard,
          manualSetupDescription, manualSetupHeader, manualSetupView,
          wifiDropdownSelectionMessageCard, wifiDropdownSelectionMessageText, wifiEncryptionLabel,
          wifiEncryptionSpinner, wifiNameErrorMessage, wifiNameInput, wifiNameLabel, wifiNameLayout,
          wifiPasswordErrorMessage, wifiPasswordInput, wifiPasswordLabel, wifiPasswordLayout,
          wifiSecurityLabel, wifiSecuritySpinner, wifiSecuritySpinnerContainer);
    }
    // id holds the last assigned value, which is the first one whose lookup returned null;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
