/*
 * Binds a password-entry layout in a ConstraintLayout with ten required children. They are a
 * connect ActionButton, a content Group, four AlarmTextViews (header, description, label, error),
 * a BrandedProgressBar, a MaterialCardView, a SecureTextInputEditText and a TextInputLayout. bind
 * looks them all up in one labelled block, in a fixed order, and throws a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds is the root cast and the
 * binding built.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lorvirio.alarmmobile.android.view.SecureTextInputEditText;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WifiPasswordBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout constraintLayout;
  @NonNull
  public final ActionButton connectButton;
  /**
   * A ConstraintLayout Group, found by content_group, that references other views by id rather
   * than containing them.
   */
  @NonNull
  public final Group contentGroup;
  @NonNull
  public final AlarmTextView passwordDescription;
  @NonNull
  public final AlarmTextView passwordHeader;
  @NonNull
  public final BrandedProgressBar loadingView;
  @NonNull
  public final MaterialCardView passwordCard;
  @NonNull
  public final AlarmTextView passwordError;
  /**
   * The editable field, found by wifi_password_input. It is a separate view from passwordLayout,
   * the TextInputLayout found by wifi_password_layout, and both are required.
   */
  @NonNull
  public final SecureTextInputEditText passwordInput;
  @NonNull
  public final AlarmTextView passwordLabel;
  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * Takes the root and the ten children in field order. The four AlarmTextView parameters can be
   * swapped without a compile error, so the call in bind must match this order.
   */
  private WifiPasswordBinding(@NonNull final ConstraintLayout constraintLayout, @NonNull final ActionButton connectButton, @NonNull final Group contentGroup, @NonNull final AlarmTextView passwordDescription, @NonNull final AlarmTextView passwordHeader, @NonNull final BrandedProgressBar loadingView, @NonNull final MaterialCardView passwordCard, @NonNull final AlarmTextView passwordError, @NonNull final SecureTextInputEditText passwordInput, @NonNull final AlarmTextView passwordLabel, @NonNull final TextInputLayout passwordLayout) {
    this.constraintLayout = constraintLayout;
    this.connectButton = connectButton;
    this.contentGroup = contentGroup;
    this.passwordDescription = passwordDescription;
    this.passwordHeader = passwordHeader;
    this.loadingView = loadingView;
    this.passwordCard = passwordCard;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return constraintLayout;
  }

  @NonNull
  public static WifiPasswordBinding bind(@NonNull final View rootView) {
    // Example: a layout that has every view except wifi_password_label and wifi_password_layout
    // leaves the block after the ninth lookup, so wifi_password_label is the id reported.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.connect_button;
      ActionButton connectButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (connectButton == null) {
        break missingId;
      }

      id = ViewIds.content_group;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ViewIds.enter_pwd_description;
      AlarmTextView passwordDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      id = ViewIds.enter_pwd_header;
      AlarmTextView passwordHeader = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordHeader == null) {
        break missingId;
      }

      id = ViewIds.loading_view;
      BrandedProgressBar loadingView = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.password_input_card;
      MaterialCardView passwordCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      // bind checks only that the error view exists, not whether it is visible, so it must be
      // present in the layout at all times.
      id = ViewIds.wifi_password_error_message;
      AlarmTextView passwordError = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = ViewIds.wifi_password_input;
      SecureTextInputEditText passwordInput = (SecureTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.wifi_password_label;
      AlarmTextView passwordLabel = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = ViewIds.wifi_password_layout;
      TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order. The root is cast to
      // ConstraintLayout only at this point.
      return new WifiPasswordBinding((ConstraintLayout) rootView, connectButton, contentGroup, passwordDescription, passwordHeader, loadingView, passwordCard, passwordError, passwordInput, passwordLabel, passwordLayout);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
