/*
 * Binds a form layout with a ConstraintLayout root. It holds two text inputs (ssid and password),
 * each with a label and a TextInputLayout wrapper, a security spinner inside a frame, a scroll
 * view with its content, and cancel and connect buttons in a button row. inflate creates the tree
 * and hands it to bind. bind requires all fourteen child views and throws a NullPointerException
 * naming the first missing id; only when every lookup succeeds is the binding built. There are no
 * included bindings, so every field is a direct view reference.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.BrandedSpinner;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WifiConnectBinding implements ViewBinding {
  /**
   * The findChildViewById search covers only views below the root. The scrollableContent
   * ConstraintLayout found by bind is therefore a different object from this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton btnCancel;

  /**
   * Connect is an ActionButton while cancel is an AlarmButton, so the two fields expose different
   * types.
   */
  @NonNull
  public final ActionButton btnConnect;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The TextInputLayout wrapper and the TextInputEditText inside it are separate required lookups.
   * The editable text belongs to passwordText, not to this layout.
   */
  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollableContent;

  @NonNull
  public final TextView securityLabel;

  /**
   * Referenced directly as a view, unlike the login screen's spinner, which is reached through a
   * nested binding.
   */
  @NonNull
  public final BrandedSpinner securitySpinner;

  @NonNull
  public final FrameLayout securitySpinnerFrame;

  @NonNull
  public final TextInputLayout ssidInputLayout;

  @NonNull
  public final TextView ssidLabel;

  @NonNull
  public final TextInputEditText ssidText;

  /**
   * Private, with no checks. Only bind calls it, once all fourteen views are found.
   */
  private WifiConnectBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmButton btnCancel,
      @NonNull ActionButton btnConnect, @NonNull LinearLayout buttonsLayout,
      @NonNull TextInputLayout passwordInputLayout, @NonNull TextView passwordLabel,
      @NonNull TextInputEditText passwordText, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout scrollableContent, @NonNull TextView securityLabel,
      @NonNull BrandedSpinner securitySpinner, @NonNull FrameLayout securitySpinnerFrame,
      @NonNull TextInputLayout ssidInputLayout, @NonNull TextView ssidLabel,
      @NonNull TextInputEditText ssidText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConnect = btnConnect;
    this.buttonsLayout = buttonsLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordLabel = passwordLabel;
    this.passwordText = passwordText;
    this.scrollView = scrollView;
    this.scrollableContent = scrollableContent;
    this.securityLabel = securityLabel;
    this.securitySpinner = securitySpinner;
    this.securitySpinnerFrame = securitySpinnerFrame;
    this.ssidInputLayout = ssidInputLayout;
    this.ssidLabel = ssidLabel;
    this.ssidText = ssidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws. The parent is given to the
   * inflater with false, so only that addView attaches the root.
   */
  @NonNull
  public static WifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.fragment_wifi_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiConnectBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    // Lookups run in the order written below. When several views are missing, only the first in
    // this order is named in the message.
    missingId: {
      id = R2.ViewIds.btnCancel;
      AlarmButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R2.ViewIds.btnConnect;
      ActionButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R2.ViewIds.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.passwordLabel;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // Found by searching below the root, so a root carrying this id would not match; the
      // ScrollView must be a descendant.
      id = R2.ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R2.ViewIds.scrollableContent;
      ConstraintLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R2.ViewIds.securityLabel;
      TextView securityLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityLabel == null) {
        break missingId;
      }

      // A failure here reports securitySpinner even when securitySpinnerFrame is also missing,
      // because the frame is checked afterwards.
      id = R2.ViewIds.securitySpinner;
      BrandedSpinner securitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (securitySpinner == null) {
        break missingId;
      }

      id = R2.ViewIds.securitySpinnerFrame;
      FrameLayout securitySpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (securitySpinnerFrame == null) {
        break missingId;
      }

      id = R2.ViewIds.ssidInputLayout;
      TextInputLayout ssidInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssidInputLayout == null) {
        break missingId;
      }

      id = R2.ViewIds.ssidLabel;
      TextView ssidLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssidLabel == null) {
        break missingId;
      }

      id = R2.ViewIds.ssidText;
      TextInputEditText ssidText = ViewBindings.findChildViewById(rootView, id);
      if (ssidText == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only now. A root of another type fails with
      // ClassCastException after all fourteen lookups succeed.
      return new WifiConnectBinding((ConstraintLayout) rootView, btnCancel, btnConnect,
          buttonsLayout, passwordInputLayout, passwordLabel, passwordText, scrollView,
          scrollableContent, securityLabel, securitySpinner, securitySpinnerFrame,
          ssidInputLayout, ssidLabel, ssidText);
    }
    // Reached only by a break, so id holds the missing view. getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither inflate nor bind declares it, and a layout
    // mismatch shows up only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
