/*
 * Gives the intercom screen, rooted in a ScrollView, one holder for its connect button parts, its
 * icon, its loading and recipient limit sections and its no-device message. inflate creates the
 * layout and passes its root to bind. bind finds each id in a fixed order and wraps the loading
 * and recipient limit views in their own nested bindings. It throws a NullPointerException naming
 * the first id it cannot find. Callers reach nested children through loadingLayout and
 * recipientLimitLayout rather than through raw views.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class IntercomFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so no particular widget class is required for this id.
   */
  @NonNull
  public final View connectAccountButton;

  @NonNull
  public final ConstraintLayout connectAccountButtonContainer;

  @NonNull
  public final RtlImageView connectButtonIcon;

  @NonNull
  public final AlarmTextView connectButtonText;

  @NonNull
  public final RtlImageView intercomIcon;

  /**
   * Nested binding built from the view under intercom_loading_layout, not the raw view itself.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingLayout;

  /**
   * Although named for the recipient limit, this holds the IntercomIconBinding built from the view
   * under intercom_recipient_limit_layout.
   */
  @NonNull
  public final IntercomIconBinding recipientLimitLayout;

  @NonNull
  public final ConstraintLayout noDeviceFoundLayout;

  @NonNull
  public final AlarmTextView noDeviceFoundText;

  private IntercomFragmentBinding(@NonNull ScrollView rootView,
      @NonNull View connectAccountButton, @NonNull ConstraintLayout connectAccountButtonContainer,
      @NonNull RtlImageView connectButtonIcon, @NonNull AlarmTextView connectButtonText,
      @NonNull RtlImageView intercomIcon, @NonNull LoadingSpinnerBinding loadingLayout,
      @NonNull IntercomIconBinding recipientLimitLayout,
      @NonNull ConstraintLayout noDeviceFoundLayout, @NonNull AlarmTextView noDeviceFoundText) {
    this.rootView = rootView;
    this.connectAccountButton = connectAccountButton;
    this.connectAccountButtonContainer = connectAccountButtonContainer;
    this.connectButtonIcon = connectButtonIcon;
    this.connectButtonText = connectButtonText;
    this.intercomIcon = intercomIcon;
    this.loadingLayout = loadingLayout;
    this.recipientLimitLayout = recipientLimitLayout;
    this.noDeviceFoundLayout = noDeviceFoundLayout;
    this.noDeviceFoundText = noDeviceFoundText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntercomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the ScrollView root rather than parent; when
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(LayoutIds.intercom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntercomFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.connect_account_button;
      View connectAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (connectAccountButton == null) {
        break missingId;
      }

      id = ViewIds.connect_account_button_container;
      ConstraintLayout connectAccountButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectAccountButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.connect_button_icon;
      RtlImageView connectButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonIcon == null) {
        break missingId;
      }

      id = ViewIds.connect_button_text;
      AlarmTextView connectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (connectButtonText == null) {
        break missingId;
      }

      id = ViewIds.intercom_icon;
      RtlImageView intercomIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomIcon == null) {
        break missingId;
      }

      id = ViewIds.intercom_loading_layout;
      // Null is checked before the nested bind, so the nested binding is only given a view that
      // was found.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingSpinnerBinding binding_loadingLayout = LoadingSpinnerBinding.bind(loadingLayout);

      id = ViewIds.intercom_recipient_limit_layout;
      View recipientLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipientLimitLayout == null) {
        break missingId;
      }
      // Like the loading layout, this nested binding is created as soon as its view is found,
      // before the later ids are checked.
      IntercomIconBinding binding_recipientLimitLayout = IntercomIconBinding.bind(recipientLimitLayout);

      id = ViewIds.no_device_found_layout;
      ConstraintLayout noDeviceFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceFoundLayout == null) {
        break missingId;
      }

      id = ViewIds.no_device_found_text;
      AlarmTextView noDeviceFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceFoundText == null) {
        break missingId;
      }

      // All nine lookups must succeed before this cast; a root that is not a ScrollView throws
      // ClassCastException.
      return new IntercomFragmentBinding((ScrollView) rootView, connectAccountButton,
          connectAccountButtonContainer, connectButtonIcon, connectButtonText, intercomIcon,
          binding_loadingLayout, binding_recipientLimitLayout, noDeviceFoundLayout,
          noDeviceFoundText);
    }
    // id still holds the failing lookup's id, so the message names the first absent view in lookup
    // order, such as connect_button_icon when the first two views are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
