/*
 * Binds one filter category row: a ConstraintLayout root with a Flow container, header icon,
 * dropdown arrow and title, a counter, an events switch with its pill image, and eight included
 * sub-layouts. Seven includes are wrapped in FilterSelectBinding and the divider in
 * RootViewBinding. Each wrapper is built by calling that class's own bind on the view found here,
 * so this binding nests other bindings rather than holding those views directly. inflate creates
 * the row and passes it to bind. bind checks the fifteen children in a fixed order and throws
 * naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class FilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Flow is a ConstraintLayout helper, so categoryContainer arranges referenced sibling views
   * rather than holding children of its own.
   */
  @NonNull
  public final Flow categoryContainer;

  @NonNull
  public final ImageView categoryDropdownArrow;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Holds the nested binding for the devices include; the included view itself is not stored as a
   * field here.
   */
  @NonNull
  public final FilterSelectBinding devices;

  @NonNull
  public final FilterSelectBinding events;

  @NonNull
  public final ImageView eventsSwitchOnPillImage;

  @NonNull
  public final BrandedSwitch eventsSwitchView;

  @NonNull
  public final TextView filterCounter;

  /**
   * Same pattern for the divider, but wrapped in RootViewBinding rather than FilterSelectBinding.
   */
  @NonNull
  public final RootViewBinding filterDivider;

  @NonNull
  public final FilterSelectBinding locations;

  @NonNull
  public final FilterSelectBinding otherDetections;

  @NonNull
  public final FilterSelectBinding personDetections;

  @NonNull
  public final FilterSelectBinding users;

  @NonNull
  public final FilterSelectBinding vehicleDetections;

  private FilterCategoryItemBinding(@NonNull ConstraintLayout root,
      @NonNull Flow categoryContainer, @NonNull ImageView categoryDropdownArrow,
      @NonNull ImageView categoryIcon, @NonNull TextView categoryTitle,
      @NonNull FilterSelectBinding devices, @NonNull FilterSelectBinding events,
      @NonNull ImageView eventsSwitchOnPillImage, @NonNull BrandedSwitch eventsSwitchView,
      @NonNull TextView filterCounter, @NonNull RootViewBinding filterDivider,
      @NonNull FilterSelectBinding locations, @NonNull FilterSelectBinding otherDetections,
      @NonNull FilterSelectBinding personDetections, @NonNull FilterSelectBinding users,
      @NonNull FilterSelectBinding vehicleDetections) {
    this.root = root;
    this.categoryContainer = categoryContainer;
    this.categoryDropdownArrow = categoryDropdownArrow;
    this.categoryIcon = categoryIcon;
    this.categoryTitle = categoryTitle;
    this.devices = devices;
    this.events = events;
    this.eventsSwitchOnPillImage = eventsSwitchOnPillImage;
    this.eventsSwitchView = eventsSwitchView;
    this.filterCounter = filterCounter;
    this.filterDivider = filterDivider;
    this.locations = locations;
    this.otherDetections = otherDetections;
    this.personDetections = personDetections;
    this.users = users;
    this.vehicleDetections = vehicleDetections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so bind always receives the row's own root. When
    // attachToParent is true it is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(LayoutIds.activity_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The Flow is checked first, so a row missing every child reports category_container.
      id = ViewIds.category_container;
      Flow categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = ViewIds.category_dropdown_arrow;
      ImageView categoryDropdownArrow = ViewBindings.findChildViewById(rootView, id);
      if (categoryDropdownArrow == null) {
        break missingId;
      }

      id = ViewIds.category_icon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = ViewIds.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = ViewIds.devices;
      // Included layouts are found as plain Views; the typed wrapping happens only after the null
      // check.
      View devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before, for example, a missing events id would be reported.
      FilterSelectBinding binding_devices = FilterSelectBinding.bind(devices);

      id = ViewIds.events;
      View events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }
      FilterSelectBinding binding_events = FilterSelectBinding.bind(events);

      id = ViewIds.events_switch_on_pill_image;
      ImageView eventsSwitchOnPillImage = ViewBindings.findChildViewById(rootView, id);
      if (eventsSwitchOnPillImage == null) {
        break missingId;
      }

      id = ViewIds.events_switch_view;
      BrandedSwitch eventsSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (eventsSwitchView == null) {
        break missingId;
      }

      id = ViewIds.filter_counter;
      TextView filterCounter = ViewBindings.findChildViewById(rootView, id);
      if (filterCounter == null) {
        break missingId;
      }

      id = ViewIds.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }
      // The divider goes through RootViewBinding.bind, so its field type differs from the seven
      // filter sections.
      RootViewBinding binding_filterDivider = RootViewBinding.bind(filterDivider);

      id = ViewIds.locations;
      View locations = ViewBindings.findChildViewById(rootView, id);
      if (locations == null) {
        break missingId;
      }
      FilterSelectBinding binding_locations = FilterSelectBinding.bind(locations);

      id = ViewIds.otherDetections;
      View otherDetections = ViewBindings.findChildViewById(rootView, id);
      if (otherDetections == null) {
        break missingId;
      }
      FilterSelectBinding binding_otherDetections = FilterSelectBinding.bind(otherDetections);

      id = ViewIds.personDetections;
      View personDetections = ViewBindings.findChildViewById(rootView, id);
      if (personDetections == null) {
        break missingId;
      }
      FilterSelectBinding binding_personDetections = FilterSelectBinding.bind(personDetections);

      id = ViewIds.users;
      View users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }
      FilterSelectBinding binding_users = FilterSelectBinding.bind(users);

      id = ViewIds.vehicleDetections;
      View vehicleDetections = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetections == null) {
        break missingId;
      }
      FilterSelectBinding binding_vehicleDetections = FilterSelectBinding.bind(vehicleDetections);

      // Argument order must match the constructor. Seven arguments share the FilterSelectBinding
      // type, so swapping two would still compile while putting sections in the wrong fields.
      return new FilterCategoryItemBinding((ConstraintLayout) rootView, categoryContainer,
          categoryDropdownArrow, categoryIcon, categoryTitle, binding_devices, binding_events,
          eventsSwitchOnPillImage, eventsSwitchView, filterCounter, binding_filterDivider,
          binding_locations, binding_otherDetections, binding_personDetections, binding_users,
          binding_vehicleDetections);
    }
    // id holds the last id assigned before the break. An exception thrown inside a nested bind
    // propagates from that call and never reaches this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
