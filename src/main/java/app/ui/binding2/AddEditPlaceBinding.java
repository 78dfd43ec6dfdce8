/*
 * Holds typed references to the views of the fragment_add_edit_place layout: a ConstraintLayout
 * root containing a map, a search view, name input fields, radius controls and several containers.
 * inflate builds the layout and hands its root to bind. bind looks up each child by resource id,
 * stops at the first required one that is absent, and otherwise passes every reference to the
 * private constructor. Instances come only from these two static methods, and every field is
 * final, so the references never change after construction. Three lookups, the two guidelines and
 * radiusContainer, may yield null and are kept as Nullable fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorvirio.alarmmobile.android.view.AlarmMapView;
import com.lorvirio.alarmmobile.android.view.SquareLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddEditPlaceBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as ConstraintLayout. bind
   * obtains it by casting the view it was given rather than by a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView addressSearchView;

  @NonNull
  public final LinearLayout adjustRadiusContainer;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final FloatingActionButton currentLocation;

  @NonNull
  public final AlarmTextView decreaseRadiusButton;

  @NonNull
  public final AlarmTextView deletePlace;

  @NonNull
  public final SquareLayout fenceCircle;

  @NonNull
  public final BrandedEditText fenceNameBet;

  @NonNull
  public final TextInputLayout fenceNameTil;

  @NonNull
  public final ImageView fencePin;

  @NonNull
  public final ImageView fencePinOutline;

  /**
   * Null when no view with id guideline_middle_horizontal exists under the root, because bind does
   * not treat that as an error. The same holds for guidelineMiddleVertical, so callers must
   * null-check both before use.
   */
  @Nullable
  public final Guideline guidelineMiddleHorizontal;

  @Nullable
  public final Guideline guidelineMiddleVertical;

  @NonNull
  public final AlarmTextView increaseRadiusButton;

  @NonNull
  public final FrameLayout layoutMap;

  @NonNull
  public final AlarmMapView mapView;

  @NonNull
  public final AlarmTextView pageDescription;

  @NonNull
  public final FrameLayout progressBarContainer;

  @NonNull
  public final AlarmTextView propertyGeoFence;

  /**
   * May be null for the same reason as the guidelines: bind looks up radius_container but never
   * breaks out when it is absent.
   */
  @Nullable
  public final LinearLayout radiusContainer;

  @NonNull
  public final EditText radiusText;

  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final View shadow;

  /**
   * Only stores what bind has already found. It does no lookups and no null checks itself, so the
   * non-null guarantee on the required fields rests entirely on bind.
   */
  private AddEditPlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView addressSearchView, @NonNull LinearLayout adjustRadiusContainer,
      @NonNull LinearLayout containerInfo, @NonNull FloatingActionButton currentLocation,
      @NonNull AlarmTextView decreaseRadiusButton, @NonNull AlarmTextView deletePlace,
      @NonNull SquareLayout fenceCircle, @NonNull BrandedEditText fenceNameBet,
      @NonNull TextInputLayout fenceNameTil, @NonNull ImageView fencePin,
      @NonNull ImageView fencePinOutline, @Nullable Guideline guidelineMiddleHorizontal,
      @Nullable Guideline guidelineMiddleVertical, @NonNull AlarmTextView increaseRadiusButton,
      @NonNull FrameLayout layoutMap, @NonNull AlarmMapView mapView,
      @NonNull AlarmTextView pageDescription, @NonNull FrameLayout progressBarContainer,
      @NonNull AlarmTextView propertyGeoFence, @Nullable LinearLayout radiusContainer,
      @NonNull EditText radiusText, @NonNull ScrollView scrollableContent, @NonNull View shadow) {
    this.rootView = rootView;
    this.addressSearchView = addressSearchView;
    this.adjustRadiusContainer = adjustRadiusContainer;
    this.containerInfo = containerInfo;
    this.currentLocation = currentLocation;
    this.decreaseRadiusButton = decreaseRadiusButton;
    this.deletePlace = deletePlace;
    this.fenceCircle = fenceCircle;
    this.fenceNameBet = fenceNameBet;
    this.fenceNameTil = fenceNameTil;
    this.fencePin = fencePin;
    this.fencePinOutline = fencePinOutline;
    this.guidelineMiddleHorizontal = guidelineMiddleHorizontal;
    this.guidelineMiddleVertical = guidelineMiddleVertical;
    this.increaseRadiusButton = increaseRadiusButton;
    this.layoutMap = layoutMap;
    this.mapView = mapView;
    this.pageDescription = pageDescription;
    this.progressBarContainer = progressBarContainer;
    this.propertyGeoFence = propertyGeoFence;
    this.radiusContainer = radiusContainer;
    this.radiusText = radiusText;
    this.scrollableContent = scrollableContent;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * layout parameters during inflation. The root is then attached by addView. parent must
   * therefore be non-null whenever attachToParent is true, or addView throws NullPointerException.
   * A layout missing a required id fails inside this call, through bind.
   */
  @NonNull
  public static AddEditPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_edit_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required lookup first writes its id into the local id, so a break leaves id holding
   * exactly the id that failed, and the code after the block names it. Lookups run in a fixed
   * order. For example, if both radius_text and shadow are absent, the break happens at
   * radius_text, the shadow lookup never runs, and only radius_text appears in the message.
   */
  @NonNull
  public static AddEditPlaceBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    // Guidelines and the radius container are optional and may be null.
    int id;
    missingId: {
      id = R.id.address_search_view;
      SearchView addressSearchView = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchView == null) {
        break missingId;
      }

      id = R.id.adjust_radius_container;
      LinearLayout adjustRadiusContainer = ViewBindings.findChildViewById(rootView, id);
      if (adjustRadiusContainer == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.current_location;
      FloatingActionButton currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.decrease_radius_button;
      AlarmTextView decreaseRadiusButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseRadiusButton == null) {
        break missingId;
      }

      id = R.id.delete_place;
      AlarmTextView deletePlace = ViewBindings.findChildViewById(rootView, id);
      if (deletePlace == null) {
        break missingId;
      }

      id = R.id.fence_circle;
      SquareLayout fenceCircle = ViewBindings.findChildViewById(rootView, id);
      if (fenceCircle == null) {
        break missingId;
      }

      id = R.id.fence_name_bet;
      BrandedEditText fenceNameBet = ViewBindings.findChildViewById(rootView, id);
      if (fenceNameBet == null) {
        break missingId;
      }

      id = R.id.fence_name_til;
      TextInputLayout fenceNameTil = ViewBindings.findChildViewById(rootView, id);
      if (fenceNameTil == null) {
        break missingId;
      }

      id = R.id.fence_pin;
      ImageView fencePin = ViewBindings.findChildViewById(rootView, id);
      if (fencePin == null) {
        break missingId;
      }

      id = R.id.fence_pin_outline;
      ImageView fencePinOutline = ViewBindings.findChildViewById(rootView, id);
      if (fencePinOutline == null) {
        break missingId;
      }

      // These lookups pass the resource id directly instead of assigning id first. A null result
      // therefore neither breaks out nor changes which id an error message would name.
      Guideline guidelineMiddleHorizontal = ViewBindings.findChildViewById(rootView,
          R.id.guideline_middle_horizontal);

      Guideline guidelineMiddleVertical = ViewBindings.findChildViewById(rootView,
          R.id.guideline_middle_vertical);

      id = R.id.increase_radius_button;
      AlarmTextView increaseRadiusButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseRadiusButton == null) {
        break missingId;
      }

      id = R.id.layout_map;
      FrameLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.map_view;
      AlarmMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.page_description;
      AlarmTextView pageDescription = ViewBindings.findChildViewById(rootView, id);
      if (pageDescription == null) {
        break missingId;
      }

      id = R.id.progress_bar_container;
      FrameLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.property_geo_fence;
      AlarmTextView propertyGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (propertyGeoFence == null) {
        break missingId;
      }

      // Like the guideline lookups, this leaves id untouched, so a missing radius_container is
      // silently stored as null.
      LinearLayout radiusContainer = ViewBindings.findChildViewById(rootView,
          R.id.radius_container);

      id = R.id.radius_text;
      EditText radiusText = ViewBindings.findChildViewById(rootView, id);
      if (radiusText == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every required child has been found. A
      // missing child is therefore reported before a wrong root type would throw
      // ClassCastException.
      return new AddEditPlaceBinding((ConstraintLayout) rootView, addressSearchView,
          adjustRadiusContainer, containerInfo, currentLocation, decreaseRadiusButton, deletePlace,
          fenceCircle, fenceNameBet, fenceNameTil, fencePin, fencePinOutline,
          guidelineMiddleHorizontal, guidelineMiddleVertical, increaseRadiusButton, layoutMap,
          mapView, pageDescription, progressBarContainer, propertyGeoFence, radiusContainer,
          radiusText, scrollableContent, shadow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
