/*
 * Binds the geofence layout: a map with a pin and a circle, radius text with increase and decrease
 * controls, address and page texts, a current location button and a continue button, all under a
 * LinearLayout root. inflate builds new_user_setup_geo_fence_layout and passes its root to bind,
 * and bind can also take a tree inflated elsewhere. bind looks up fifteen children in a fixed
 * order and throws naming the first missing one. Only then does it cast the root and build the
 * object whose final fields callers use afterwards.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.AlarmMapView;
import com.lorvirio.alarmmobile.android.view.SquareLayout;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code new_user_setup_geo_fence_layout.xml} layout.
 */
public final class NewUserSetupGeoFenceBinding implements ViewBinding {
  /**
   * getRoot returns this; none of the fifteen public fields points to it.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AlarmTextView newUserSetupAddress;

  /**
   * This field is looked up with new_user_setup_address_description_text, so its name and id
   * differ; search by the id when editing the layout.
   */
  @NonNull public final AlarmTextView newUserSetupDescriptionText;

  /**
   * This is a Material FloatingActionButton, so the layout must declare that class or a subclass
   * under this id.
   */
  @NonNull public final FloatingActionButton currentLocationButton;

  /**
   * decreaseRadiusButton and increaseRadiusButton are typed as AlarmTextView despite their names,
   * so code using them gets text view methods only.
   */
  @NonNull public final AlarmTextView decreaseRadiusButton;

  @NonNull public final SquareLayout fenceCircle;

  /**
   * fenceMap, fencePin and fenceCircle are three separate children found independently, and bind
   * does not check how they are nested.
   */
  @NonNull public final AlarmMapView fenceMap;

  @NonNull public final ImageView fencePin;

  @NonNull public final AlarmTextView increaseRadiusButton;

  @NonNull public final AlarmTextView pageDescription;

  @NonNull public final AlarmTextView pageHeader;

  @NonNull public final AlarmTextView propertyGeoFence;

  /**
   * This is the only editable field in the binding; bind places no constraint on its text.
   */
  @NonNull public final EditText radiusText;

  @NonNull public final LinearLayout returnSavedAddress;

  @NonNull public final View plusMinusDivider;

  /**
   * It is looked up under user_engagement_continue_button, an id without this layout's
   * new_user_setup prefix.
   */
  @NonNull public final ActionButton continueButton;

  private NewUserSetupGeoFenceBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView newUserSetupAddress,
      @NonNull AlarmTextView newUserSetupDescriptionText,
      @NonNull FloatingActionButton currentLocationButton,
      @NonNull AlarmTextView decreaseRadiusButton, @NonNull SquareLayout fenceCircle,
      @NonNull AlarmMapView fenceMap, @NonNull ImageView fencePin,
      @NonNull AlarmTextView increaseRadiusButton, @NonNull AlarmTextView pageDescription,
      @NonNull AlarmTextView pageHeader, @NonNull AlarmTextView propertyGeoFence,
      @NonNull EditText radiusText, @NonNull LinearLayout returnSavedAddress,
      @NonNull View plusMinusDivider, @NonNull ActionButton continueButton) {
    this.rootView = rootView;
    this.newUserSetupAddress = newUserSetupAddress;
    this.newUserSetupDescriptionText = newUserSetupDescriptionText;
    this.currentLocationButton = currentLocationButton;
    this.decreaseRadiusButton = decreaseRadiusButton;
    this.fenceCircle = fenceCircle;
    this.fenceMap = fenceMap;
    this.fencePin = fencePin;
    this.increaseRadiusButton = increaseRadiusButton;
    this.pageDescription = pageDescription;
    this.pageHeader = pageHeader;
    this.propertyGeoFence = propertyGeoFence;
    this.radiusText = radiusText;
    this.returnSavedAddress = returnSavedAddress;
    this.plusMinusDivider = plusMinusDivider;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The id variable always holds the last lookup attempted. A layout missing both the map and the
   * continue button reports new_user_setup_fence_map, the earlier of the two.
   */
  public static NewUserSetupGeoFenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.new_user_setup_address;
      AlarmTextView newUserSetupAddress = ViewBindings.findChildViewById(rootView, id);
      if (newUserSetupAddress == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_address_description_text;
      AlarmTextView newUserSetupDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (newUserSetupDescriptionText == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_current_location;
      FloatingActionButton currentLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (currentLocationButton == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_decrease_radius_button;
      AlarmTextView decreaseRadiusButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseRadiusButton == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_fence_circle;
      SquareLayout fenceCircle = ViewBindings.findChildViewById(rootView, id);
      if (fenceCircle == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_fence_map;
      AlarmMapView fenceMap = ViewBindings.findChildViewById(rootView, id);
      if (fenceMap == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_fence_pin;
      ImageView fencePin = ViewBindings.findChildViewById(rootView, id);
      if (fencePin == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_increase_radius_button;
      AlarmTextView increaseRadiusButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseRadiusButton == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_page_description;
      AlarmTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_page_header;
      AlarmTextView pageHeader = ViewBindings.findChildViewById(rootView, id);
      if (pageHeader == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_property_geo_fence;
      AlarmTextView propertyGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (propertyGeoFence == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_radius_text;
      EditText radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = ViewIds.new_user_setup_return_saved_address;
      LinearLayout returnSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (returnSavedAddress == null) {
        break missingId;
      }

      id = ViewIds.plus_minus_divider;
      View plusMinusDivider = ViewBindings.findChildViewById(rootView, id);
      if (plusMinusDivider == null) {
        break missingId;
      }

      id = ViewIds.user_engagement_continue_button;
      ActionButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after every lookup and throws ClassCastException for any
      // other root type.
      return new NewUserSetupGeoFenceBinding((LinearLayout) rootView, newUserSetupAddress,
          newUserSetupDescriptionText, currentLocationButton, decreaseRadiusButton, fenceCircle,
          fenceMap, fencePin, increaseRadiusButton, pageDescription, pageHeader, propertyGeoFence,
          radiusText, returnSavedAddress, plusMinusDivider, continueButton);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the resources do not know
    // the id, and that exception replaces this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NewUserSetupGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new LinearLayout tree itself, with layout
    // parameters taken from parent when parent is non-null.
    View root = inflater.inflate(LayoutIds.new_user_setup_geo_fence_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
